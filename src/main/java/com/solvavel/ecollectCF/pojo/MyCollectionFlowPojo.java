/*
 * Holds the same four string fields as MyCollectionFlow, flows, unit, pos and posPercentage, with
 * plain getters and setters but no toString override, so printing one shows only Object's default
 * class name and hash.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

public class MyCollectionFlowPojo implements Serializable {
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

}
