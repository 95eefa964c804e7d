package com.solvavel.e2e.pojo;

import android.graphics.Bitmap;

import java.io.File;

import unnamed.HelperUtils;

public class ImagePojo {

	/**
	 * Fields start at their defaults: Id and size are 0 and the rest are null.
	 */
	public ImagePojo() {
		super();
	}

	/**
	 * Spelled with a capital I. setId and the full constructor assign it without "this" because
	 * the parameter id differs from it only by case.
	 */
	private long Id;
	private String documentName;
	private String fileName;
	private String filePath;
	private Bitmap bitmapDocument;
	private File imageFile;
	private long size;

	/**
	 * @return the bitmapDocument
	 */
	public Bitmap getBitmapDocument() {
		return bitmapDocument;
	}

	/**
	 * @return the documentName
	 */
	public String getDocumentName() {
		return documentName;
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

	/**
	 * @return the id
	 */
	public long getId() {
		return Id;
	}

	/**
	 * @return the imageFile
	 */
	public File getImageFile() {
		return imageFile;
	}

	/**
	 * @return the size
	 */
	public long getSize() {
		return size;
	}

	/**
	 * @param bitmapDocument
	 *            the bitmapDocument to set
	 */
	public void setBitmapDocument(Bitmap bitmapDocument) {
		this.bitmapDocument = bitmapDocument;
	}

	/**
	 * @param documentName
	 *            the documentName to set
	 */
	public void setDocumentName(String documentName) {
		this.documentName = documentName;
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

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(long id) {
		Id = id;
	}

	/**
	 * @param imageFile
	 *            the imageFile to set
	 */
	public void setImageFile(File imageFile) {
		this.imageFile = imageFile;
	}

	/**
	 * @param size
	 *            the size to set
	 */
	public void setSize(long size) {
		this.size = size;
	}

	/**
	 * id and size are both long and sit at opposite ends of the parameter list, so swapping them
	 * still compiles. The same holds for the three String arguments.
	 */
	public ImagePojo(long id, String documentName, String fileName,
			String filePath, Bitmap bitmapDocument, File imageFile, long size) {
		super();
		Id = id;
		this.documentName = documentName;
		this.fileName = fileName;
		this.filePath = filePath;
		this.bitmapDocument = bitmapDocument;
		this.imageFile = imageFile;
		this.size = size;
	}

	@Override
	public String toString() {
		// The Bitmap and File are printed through their own toString, not their content.
		return HelperUtils.newStringBuilder("ImagePojo [Id=").append(Id)
				.append(", documentName=").append(documentName)
				.append(", fileName=").append(fileName).append(", filePath=")
				.append(filePath).append(", bitmapDocument=")
				.append(bitmapDocument).append(", imageFile=")
				.append(imageFile).append(", size=").append(size).append("]").toString();
	}

}
