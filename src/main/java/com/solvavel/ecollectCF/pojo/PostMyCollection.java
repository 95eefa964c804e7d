/*
 * Holds seven string filter values, set through setters on a default instance; the class is not
 * Serializable. Several fields start with a capital letter, so their setters assign without this,
 * because the parameter names differ from the fields in case.
 */
package com.solvavel.ecollectCF.pojo;

public class PostMyCollection {

	private String Product;
	private String SubProduct;
	private String ProductGroup;
	private String bucket;
	private String NPA;
	private String month;
	private String year;

	public String getBucket() {
		return bucket;
	}

	public String getMonth() {
		return month;
	}

	public String getNPA() {
		return NPA;
	}

	public String getProduct() {
		return Product;
	}

	public String getProductGroup() {
		return ProductGroup;
	}

	public String getSubProduct() {
		return SubProduct;
	}

	public String getYear() {
		return year;
	}

	public void setBucket(final String bucket) {
		this.bucket = bucket;
	}

	public void setMonth(final String month) {
		this.month = month;
	}

	/**
	 * nPA differs from the field NPA only in case, so NPA = nPA assigns the field rather than the
	 * parameter.
	 */
	public void setNPA(final String nPA) {
		NPA = nPA;
	}

	public void setProduct(final String product) {
		Product = product;
	}

	public void setProductGroup(final String productGroup) {
		ProductGroup = productGroup;
	}

	public void setSubProduct(final String subProduct) {
		SubProduct = subProduct;
	}

	public void setYear(final String year) {
		this.year = year;
	}
}
