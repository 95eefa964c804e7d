/*
 * Pairs an id with a roleId, both held as strings, with accessors and a toString; the class is
 * Serializable.
 */
package com.solvavel.commons.pojo;

import java.io.Serializable;

import unnamed.HelperUtils;

public class Responsibles implements Serializable {
    private String id;

    private String roleId;

    public String getId() {
        return this.id;
    }

    public String getRoleId() {
        return this.roleId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    @Override
    public String toString() {
        // For id "3" the builder holds "Responsibles [id=3, roleId=" when
        // HelperUtils.appendTwoStrings receives it with roleId and "]".
        return HelperUtils.appendTwoStrings(HelperUtils.newStringBuilder("Responsibles [id=").append(this.id).append(", roleId="),
                this.roleId, "]");
    }
}
