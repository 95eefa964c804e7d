/*
 * Mutable bean of four Strings for one option: an id, a key, a label and a value.
 */
package com.solvavel.e2e.pojo;

public class Options {
    private String id;
    /**
     * key, label and value are independent; setting one never fills the others, and nothing here
     * checks that they agree.
     */
    private String key;
    private String label;
    private String value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
