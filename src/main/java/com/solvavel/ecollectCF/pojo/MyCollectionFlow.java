/*
 * Serializable row of four string values, flows, unit, pos and posPercentage, used as an element
 * of the flow list in MyCollectionsDetails; nothing is parsed or checked, so each value keeps
 * whatever text its setter received.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

import unnamed.HelperUtils;

public class MyCollectionFlow implements Serializable {


	private static final long serialVersionUID = 1L;
	private String flows, unit, pos, posPercentage;

	public String getFlows() {
		return flows;
	}

	public String getPos() {
		return pos;
	}

	public String getPosPercentage() {
		return posPercentage;
	}

	public String getUnit() {
		return unit;
	}

	public void setFlows(String flows) {
		this.flows = flows;
	}

	public void setPos(String pos) {
		this.pos = pos;
	}

	public void setPosPercentage(String posPercentage) {
		this.posPercentage = posPercentage;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * posPercentage and the closing bracket go to appendTwoStrings as its last two arguments.
	 */
	@Override
	public String toString() {
		return HelperUtils.appendTwoStrings(HelperUtils
				.newStringBuilder("MyCollectionFlow [flows=").append(flows).append(", unit=")
				.append(unit).append(", pos=").append(pos).append(", posPercentage="), posPercentage, "]");
	}
}
