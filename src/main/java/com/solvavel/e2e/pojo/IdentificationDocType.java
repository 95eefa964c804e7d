package com.solvavel.e2e.pojo;

import android.graphics.Bitmap;

import java.io.File;

import unnamed.HelperUtils;

/**
 * Describes one uploaded identification document. It holds three int ids, a name and location, a
 * size, and optionally a decoded Bitmap and a File. The ids read 0 until set.
 */
public class IdentificationDocType {

	private int uploadDocId;
	private int identificationDocTypeId;
	private int leadDetailsId;
	private String identificationDoc;
	private String fileName;
	private String filePath;
	/**
	 * size is set on its own and is never checked here against imageFile or filePath.
	 */
	private long size;
	/**
	 * The Bitmap is held by reference, so keeping this object alive also keeps the image pixels in
	 * memory.
	 */
	private Bitmap bitmapDocument;
	private File imageFile;

	/**
	 * @return the bitmapDocument
	 */
	public Bitmap getBitmapDocument() {
		return bitmapDocument;
	}

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @return the filePath
	 */
	public String getFilePath() {
		return filePath;
	}

	public String getIdentificationDoc() {
		return identificationDoc;
	}

	/**
	 * @return the identificationDocTypeId
	 */
	public int getIdentificationDocTypeId() {
		return identificationDocTypeId;
	}

	/**
	 * @return the imageFile
	 */
	public File getImageFile() {
		return imageFile;
	}

	/**
	 * @return the leadDetailsId
	 */
	public int getLeadDetailsId() {
		return leadDetailsId;
	}

	/**
	 * @return the size
	 */
	public long getSize() {
		return size;
	}

	/**
	 * @return the uploadDocId
	 */
	public int getUploadDocId() {
		return uploadDocId;
	}

	/**
	 * @param bitmapDocument
	 *            the bitmapDocument to set
	 */
	public void setBitmapDocument(Bitmap bitmapDocument) {
		this.bitmapDocument = bitmapDocument;
	}

	/**
	 * @param fileName
	 *            the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	/**
	 * @param filePath
	 *            the filePath to set
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public void setIdentificationDoc(String identificationDoc) {
		this.identificationDoc = identificationDoc;
	}

	/**
	 * @param identificationDocTypeId
	 *            the identificationDocTypeId to set
	 */
	public void setIdentificationDocTypeId(int identificationDocTypeId) {
		this.identificationDocTypeId = identificationDocTypeId;
	}

	/**
	 * @param imageFile
	 *            the imageFile to set
	 */
	public void setImageFile(File imageFile) {
		this.imageFile = imageFile;
	}

	/**
	 * @param leadDetailsId
	 *            the leadDetailsId to set
	 */
	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}

	/**
	 * @param size
	 *            the size to set
	 */
	public void setSize(long size) {
		this.size = size;
	}

	/**
	 * @param uploadDocId
	 *            the uploadDocId to set
	 */
	public void setUploadDocId(int uploadDocId) {
		this.uploadDocId = uploadDocId;
	}

	@Override
	public String toString() {
		// Lists every field in declaration order. The Bitmap and File are printed through their
		// own toString, not their content.
		return HelperUtils.newStringBuilder("IdentificationDocType [uploadDocId=").append(uploadDocId)
				.append(", identificationDocTypeId=")
				.append(identificationDocTypeId).append(", leadDetailsId=")
				.append(leadDetailsId).append(", identificationDoc=")
				.append(identificationDoc).append(", fileName=")
				.append(fileName).append(", filePath=").append(filePath)
				.append(", size=").append(size).append(", bitmapDocument=")
				.append(bitmapDocument).append(", imageFile=")
				.append(imageFile).append("]").toString();
	}
}
