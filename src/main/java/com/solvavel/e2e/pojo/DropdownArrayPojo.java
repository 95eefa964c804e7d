/*
 * Pairs a key string with a list of Options through plain getters and setters. toString prints the
 * key in quotes and the list through its own toString.
 */
package com.solvavel.e2e.pojo;

import java.util.ArrayList;

public class DropdownArrayPojo {

    private String key;
    private ArrayList<Options> data;

    public ArrayList<Options> getData() {
        return data;
    }

    public void setData(ArrayList<Options> data) {
        this.data = data;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }


    @Override
    public String toString() {
        return "DropdownArrayPojo{" +
                "key='" + key + '\'' +
                ", data=" + data +
                '}';
    }
}
