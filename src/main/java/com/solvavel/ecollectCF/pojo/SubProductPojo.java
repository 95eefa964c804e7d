/*
 * Holds a sub-product's id, code and name; toString returns only the name, so a list or spinner of
 * these shows names while id and code stay available.
 */
package com.solvavel.ecollectCF.pojo;

/**
 * A sub-product of the selected product.
 */
public class SubProductPojo {
	private String id;
	private String code;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
