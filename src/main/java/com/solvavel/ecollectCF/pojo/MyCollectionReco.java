/*
 * Serializable row of four strings, reco, pos, unit and rorPercentage, used as an element of the
 * second list in MyCollectionsDetails; values are stored as given without parsing.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

import unnamed.HelperUtils;

public class MyCollectionReco implements Serializable {


	private static final long serialVersionUID = 1L;
	private String reco, pos, unit, rorPercentage;
	public String getPos() {
		return pos;
	}
	public String getReco() {
		return reco;
	}
	public String getRorPercentage() {
		return rorPercentage;
	}
	public String getUnit() {
		return unit;
	}
	public void setPos(String pos) {
		this.pos = pos;
	}
	public void setReco(String reco) {
		this.reco = reco;
	}
	public void setRorPercentage(String rorPercentage) {
		this.rorPercentage = rorPercentage;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * The output follows the field declaration order rather than the getter order, and
	 * rorPercentage with the closing bracket is passed to appendTwoStrings.
	 */
	@Override
	public String toString() {
		return HelperUtils.appendTwoStrings(HelperUtils
				.newStringBuilder("MyCollectionReco [reco=").append(reco)
				.append(", pos=").append(pos).append(", unit=")
				.append(unit).append(", rorPercentage="), rorPercentage, "]");
	}


}
