/*
 * Mutable holder that pairs a document type label with its Bitmap image. Both values start as
 * null, and toString prints them in bracket form.
 */
package com.solvavel.e2e.insurance;

import android.graphics.Bitmap;

import unnamed.HelperUtils;

public class DocumentType {
private String documentType;
private Bitmap image;
public DocumentType() {
	super();
}
public String getDocumentType() {
	return documentType;
}
public  Bitmap getImage() {
	return image;
}
public void setDocumentType(final String documentType) {
	this.documentType = documentType;
}
public void setImage(final Bitmap image) {
	this.image = image;
}


@Override
public  String toString() {
	return HelperUtils.newStringBuilder("DocumentType [documentType=").append(documentType).append(", image=").append(image).append("]").toString();
	}
}
