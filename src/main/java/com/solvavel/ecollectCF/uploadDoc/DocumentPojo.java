/*
 * Holds one document's preview bitmap, last-modified text, file name and path, plus a name and a
 * list of files. Equality and hashing look only at dateLastModified and fileName, so two entries
 * with the same name and date count as the same document even if their images or paths differ.
 * List lookups such as contains and removeAll depend on this.
 */
package com.solvavel.ecollectCF.uploadDoc;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

public class DocumentPojo {

	private Bitmap docImage;
	private String dateLastModified;
	private String fileName;
	private String filePath;

	private String name;
	private List<File> file;

	public DocumentPojo()
	{
		
	}
	
	/**
	 * Compares the two identity fields null-safely, so two nulls match and a null never matches a
	 * non-null value.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so a subclass instance never equals a
		// DocumentPojo.
		if (getClass() != obj.getClass())
			return false;
		DocumentPojo other = (DocumentPojo) obj;
		if (dateLastModified == null) {
			if (other.dateLastModified != null)
				return false;
		} else if (!dateLastModified.equals(other.dateLastModified))
			return false;
		if (fileName == null) {
			if (other.fileName != null)
				return false;
		} else if (!fileName.equals(other.fileName))
			return false;
		return true;
	}

	public String getDateLastModified() {
		return dateLastModified;
	}

	public Bitmap getDocImage() {
		return docImage;
	}

	public List<File> getFile() {
		return file;
	}

	public String getFileName() {
		return fileName;
	}

	public String getFilePath() {
		return filePath;
	}

	public String getName() {
		return name;
	}

	/**
	 * Mixes the same two fields as equals, so equal objects hash alike, with a null field adding
	 * 0. For example, both fields null gives 1, then 31*1+0=31, then 31*31+0=961.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((dateLastModified == null) ? 0 : dateLastModified.hashCode());
		result = prime * result + ((fileName == null) ? 0 : fileName.hashCode());
		return result;
		
	}

	public void setDateLastModified(String dateLastModified) {
		this.dateLastModified = dateLastModified;
	}

	public void setDocImage(Bitmap docImage) {
		this.docImage = docImage;
	}

	public void setFile(List<File> file) {
		this.file = file;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// Leaves out filePath, name and file.
		return "DocumentPojo [docImage=" + docImage + ", dateLastModified=" + dateLastModified
				+ ", fileName=" + fileName + "]";
	}

	/**
	 * Leaves name and file null. Only the no-argument setters fill them.
	 */
	public DocumentPojo(Bitmap docImage, String dateLastModified, String fileName, String filePath) {
		super();
		this.docImage = docImage;
		this.dateLastModified = dateLastModified;
		this.fileName = fileName;
		this.filePath = filePath;
	}
}
