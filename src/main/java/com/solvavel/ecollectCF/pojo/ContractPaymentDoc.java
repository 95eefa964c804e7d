/*
 * Describes one attached file by name, size, location and a CustomFileType tag; values are stored
 * as set, with no checks.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * A document (payer image, slip) attached to a receipt or a deposit.
 */
public class ContractPaymentDoc {
	private String fileName;
	/**
	 * An Integer, so it can be null when the size is unknown, unlike a primitive that would
	 * default to zero.
	 */
	private Integer fileSize;
	private String path;
	private CustomFileType customType;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public Integer getFileSize() {
		return fileSize;
	}

	public void setFileSize(Integer fileSize) {
		this.fileSize = fileSize;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public CustomFileType getCustomType() {
		return customType;
	}

	public void setCustomType(CustomFileType customType) {
		this.customType = customType;
	}
}
