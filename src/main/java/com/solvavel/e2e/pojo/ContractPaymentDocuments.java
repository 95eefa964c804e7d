package com.solvavel.e2e.pojo;

import com.solvavel.commons.pojo.CustomFileType;

public class ContractPaymentDocuments {
    private String fileName;
    private String path;
    private Integer fileSize;
    private CustomFileType customType;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public CustomFileType getCustomType() {
        return customType;
    }

    public void setCustomType(CustomFileType customType) {
        this.customType = customType;
    }
}
