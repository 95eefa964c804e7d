/*
 * Mutable bean describing a field by key, type, name, className and defaultValue, with further
 * settings held in a nested TemplateOptions object.
 */
package com.solvavel.e2e.pojo;

public class Fields {
    private String key;
    private String type;
    private String name;
    private String className;
    /**
     * defaultValue is a String whatever the field's type, so a caller needing another type must
     * convert it.
     */
    private String defaultValue;
    /**
     * Held by reference and null until set; callers reading its settings must check for null
     * first.
     */
    private TemplateOptions templateOptions;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public TemplateOptions getTemplateOptions() {
        return templateOptions;
    }

    public void setTemplateOptions(TemplateOptions templateOptions) {
        this.templateOptions = templateOptions;
    }
}
