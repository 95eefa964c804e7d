/*
 * Holds one note's code, text, author code, author name and creation time, all as strings stored
 * exactly as set.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

/**
 * One of the last notes of an account.
 */
public class NotesPojo implements Serializable {
	private String code;
	private String description;
	/**
	 * The author is kept both as a code and as a display name; nothing here keeps the two
	 * consistent.
	 */
	private String userCode;
	private String userName;
	/**
	 * A string, not a date type, so ordering or formatting notes by time means parsing it first.
	 */
	private String createdDate;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}
}
