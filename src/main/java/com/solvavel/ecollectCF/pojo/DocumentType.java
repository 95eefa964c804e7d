/*
 * Names one document kind by id and name, and can also carry a File string that stays null until
 * setFile is called.
 */
package com.solvavel.ecollectCF.pojo;

public class DocumentType {
    private String id;
    private String name;
    /**
     * A plain String, not java.io.File; no File class is imported, so the name refers only to this
     * field.
     */
    private String File;

    public DocumentType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getFile() {
        return File;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setFile(String file) {
        this.File = file;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DocumentType{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", File='" + File + '\'' +
                '}';
    }

}
