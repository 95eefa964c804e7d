/*
 * Carries an upload's identification type, its lead and upload ids, and a list of
 * IdentificationDocType entries, and builds a bracketed toString through HelperUtils.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

import unnamed.HelperUtils;

public class UploadDocumentPojo {

	/**
	 * Has no initializer, so getIdentificationDocTypes returns null until the setter runs.
	 */
	private List<IdentificationDocType> identificationDocTypes;
	private String identificationType;
	/**
	 * Both ids are primitive ints and default to 0, so an id that was never set reads the same as
	 * an id of 0.
	 */
	private int leadDetailsId;
	private int uploadDocId;

	public List<IdentificationDocType> getIdentificationDocTypes() {
		return identificationDocTypes;
	}

	public String getIdentificationType() {
		return identificationType;
	}

	public int getLeadDetailsId() {
		return leadDetailsId;
	}

	public int getUploadDocId() {
		return uploadDocId;
	}

	public void setIdentificationDocTypes(List<IdentificationDocType> identificationDocTypes) {
		this.identificationDocTypes = identificationDocTypes;
	}

	public void setIdentificationType(String identificationType) {
		this.identificationType = identificationType;
	}

	public void setLeadDetailsId(int leadDetailsId) {
		this.leadDetailsId = leadDetailsId;
	}

	public void setUploadDocId(int uploadDocId) {
		this.uploadDocId = uploadDocId;
	}

	@Override
	public String toString() {
		// Appends uploadDocId, leadDetailsId and identificationType in that order, then passes the
		// list and the closing bracket to HelperUtils as separate arguments.
		return HelperUtils
				.buildStringWithList(
						HelperUtils.newStringBuilder( "UploadDocumentPojo [uploadDocId=" ).append( uploadDocId )
								.append( ", leadDetailsId=" ).append( leadDetailsId ).append( ", identificationType=" )
								.append( identificationType ).append( ", identificationDocTypes=" ),
						identificationDocTypes, "]" );
	}

}
