/*
 * Pairs a list of Criteria with a groupOperation string, exposed through plain getters and setters
 * and printed by toString.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also serializes the criteria list, so it succeeds only if that
 * list and its elements are themselves serializable.
 */
public class Filters implements Serializable{
	private List<Criteria> criteria;

	private String groupOperation;

	public List<Criteria> getCriteria() {
		return criteria;
	}

	public String getGroupOperation() {
		return groupOperation;
	}

	public void setCriteria(List<Criteria> criteria) {
		this.criteria = criteria;
	}

	public void setGroupOperation(String groupOperation) {
		this.groupOperation = groupOperation;
	}
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Filters [groupOperation=");
		builder.append(groupOperation);
		builder.append(", criteria=");
		builder.append(criteria);
		builder.append("]");
		return builder.toString();
	}

}
