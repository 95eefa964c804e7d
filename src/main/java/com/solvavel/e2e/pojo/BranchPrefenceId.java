/*
 * Plain bean pairing an id with a branchName, both Strings that the accessors store and return
 * unchanged, null until set.
 */
package com.solvavel.e2e.pojo;

public class BranchPrefenceId {
    private String id;
    private String branchName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }
}
