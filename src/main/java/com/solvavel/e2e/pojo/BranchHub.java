/*
 * Plain bean pairing an id with a nickName; both are Strings, null until set, with no checks in
 * the setters.
 */
package com.solvavel.e2e.pojo;

public class BranchHub {
    private String id;
    private String nickName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
