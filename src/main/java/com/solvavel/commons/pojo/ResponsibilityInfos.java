package com.solvavel.commons.pojo;

import java.io.Serializable;

/**
 * One responsibility of the logged-in user's profile: the role code and its description (shown as
 * the user's role).
 */
public class ResponsibilityInfos implements Serializable {
    private String role;
    private String description;

    public String getRole() {
        return role;
    }

    public String getDescription() {
        return description;
    }
}
