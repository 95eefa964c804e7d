/*
 * Describes one identity-proof document category: an id, a separate custom id, a description, and
 * a list of document types under it. It is a plain mutable holder, and the list is stored and
 * returned by reference, not copied.
 */
package com.solvavel.commons.pojo;

import java.util.List;

public class IdProofDocuments {

	/*
	 * This is description field
	 */
	private String description ;
	
	/*
	 * This is Id field
	 */
	private String id ;

	/*
	 * This is Custom Id
	 */
	private String customId ;

	/*
	 * This is identification document types
	 */
	private List<ViewIdentificationDocTypes> viewIdentificationDocTypes; 
	
	public String getCustomId() {
		return customId;
	}
	public String getDescription() {
		return description;
	}
	public String getId() {
		return id;
	}
	public List<ViewIdentificationDocTypes> getViewIdentificationDocTypes() {
		return viewIdentificationDocTypes;
	}
	public void setCustomId(String customId) {
		this.customId = customId;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setViewIdentificationDocTypes(List<ViewIdentificationDocTypes> viewIdentificationDocTypes) {
		this.viewIdentificationDocTypes = viewIdentificationDocTypes;
	}
	@Override
	public String toString() {
		// Prints id and customId before description, and prints the nested list through its
		// elements' own toString. A null list prints as null.
		return "IdProofDocuments [id=" + id + ", customId=" + customId + ", description=" + description
				+ ", viewIdentificationDocTypes=" + viewIdentificationDocTypes + "]";
	}

}
