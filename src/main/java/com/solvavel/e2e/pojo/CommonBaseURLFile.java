/*
 * Plain bean pairing a name with a baseURL; the URL is kept as a String, with no parsing or format
 * check when it is set.
 */
package com.solvavel.e2e.pojo;

public class CommonBaseURLFile {
    private String name;
    private String baseURL;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBaseURL() {
        return baseURL;
    }

    public void setBaseURL(String baseURL) {
        this.baseURL = baseURL;
    }
}
