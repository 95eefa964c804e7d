/*
 * Mutable bean of three Strings: a field, its fieldData and an operation.
 */
package com.solvavel.e2e.pojo;

public class Criteria {
    private String field;
    private String fieldData;
    /**
     * The operation is free text; nothing in this class limits it to a fixed set of values or
     * checks it against fieldData.
     */
    private String operation;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getFieldData() {
        return fieldData;
    }

    public void setFieldData(String fieldData) {
        this.fieldData = fieldData;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
