/*
 * Describes one identification document linked to a lead through three integer ids, with the
 * document name, file name, path and byte size, plus an in-memory Bitmap and a File for its image.
 * All members are plain getters and setters with no cross-checks, so filePath, imageFile and
 * bitmapDocument can point at different things unless callers keep them in step. toString prints
 * every field, the Bitmap and File through their own toString.
 */
package com.solvavel.ecollectCF.pojo;

import android.graphics.Bitmap;

import java.io.File;

import unnamed.HelperUtils;

public class IdentificationDocType{

	private int leadDetailsId;
	private int uploadDocId;
	private int identificationDocTypeId;
	private String identificationDoc;
	private String fileName;
	private String filePath;
	/**
	 * size is a long, so values past the int limit of about 2 GB fit; it is 0 when never set,
	 * which looks the same as an empty file.
	 */
	private long size;
	/**
	 * While this object is reachable the decoded Bitmap and its pixel memory stay reachable too;
	 * setBitmapDocument(null) releases that reference.
	 */
	private Bitmap bitmapDocument;
	private File imageFile;

	public File getImageFile() {
		return imageFile;
	}

	public void setImageFile(File imageFile) {
		this.imageFile = imageFile;
	}

	public Bitmap getBitmapDocument() {
		return bitmapDocument;
	}

	public void setBitmapDocument(Bitmap bitmapDocument) {
		this.bitmapDocument = bitmapDocument;
	}

	public int getLeadDetailsId() {
		return leadDetailsId;
	}
	public int getUploadDocId() {
		return uploadDocId;
	}
	public int getIdentificationDocTypeId() {
		return identificationDocTypeId;
	}
	public String getIdentificationDoc() {
		return identificationDoc;
	}
	public String getFileName() {
		return fileName;
	}
	public String getFilePath() {
		return filePath;
	}
	public long getSize() {
		return size;
	}
	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}
	public void setUploadDocId(int uploadDocId) {
		this.uploadDocId = uploadDocId;
	}
	public void setIdentificationDocTypeId(int identificationDocTypeId) {
		this.identificationDocTypeId = identificationDocTypeId;
	}
	public void setIdentificationDoc(String identificationDoc) {
		this.identificationDoc = identificationDoc;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	public void setSize(long size) {
		this.size = size;
	}

	@Override
	public String toString() {
		return HelperUtils.newStringBuilder("IdentificationDocType [uploadDocId=").append(uploadDocId)
				.append(", identificationDocTypeId=").append(identificationDocTypeId)
				.append(", leadDetailsId=").append(leadDetailsId)
				.append(", identificationDoc=").append(identificationDoc)
				.append(", fileName=").append(fileName).append(", filePath=").append(filePath)
				.append(", size=").append(size).append(", bitmapDocument=").append(bitmapDocument)
				.append(", imageFile=").append(imageFile)
				.append("]").toString();
	}


}
