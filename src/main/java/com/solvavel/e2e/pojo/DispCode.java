/*
 * Plain bean pairing a code with a name, both Strings that the accessors store and return
 * unchanged.
 */
package com.solvavel.e2e.pojo;

public class DispCode {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
