/*
 * Models a product with its list of SubProduct entries, together with code, category, name and
 * audit strings (created and last-modified, by and date). The two constructors fill different
 * subsets of fields; the rest are set through setters. Both constructors leave name, code,
 * categoryMasterId and the audit fields null. $id is a separate string from id, set through set$id
 * or as the objectId argument of either constructor.
 */
package com.solvavel.e2e.pojo;

import java.util.List;

public class Product {
	/**
	 * $id is a legal Java identifier, and it is stored independently of id.
	 */
	private String $id;
	private String id;
	private String productName;
	private String productGroupType;
	private List<SubProduct> subProducts;

	private String categoryMasterId;
	private String code;
	private String createdBy;
	private String createdDate;

	private String lastModifiedBy;
	private String lastModifiedDate;
	private String name;
	
	public Product()
	{
		
	}

	public String get$id() {
		return $id;
	}

	public String getCategoryMasterId() {
		return categoryMasterId;
	}

	public String getCode() {
		return code;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public String getId() {
		return id;
	}

	public String getLastModifiedBy() {
		return lastModifiedBy;
	}

	public String getLastModifiedDate() {
		return lastModifiedDate;
	}

	public String getName() {
		return name;
	}

	public String getProductGroupType() {
		return productGroupType;
	}

	public String getProductName() {
		return productName;
	}

	public List<SubProduct> getSubProducts() {
		return subProducts;
	}

	public void set$id(String objectId) {
		$id = objectId;
	}

	public void setCategoryMasterId(String categoryMasterId) {
		this.categoryMasterId = categoryMasterId;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastModifiedBy(String lastModifiedBy) {
		this.lastModifiedBy = lastModifiedBy;
	}

	public void setLastModifiedDate(String lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setProductGroupType(String productGroupType) {
		this.productGroupType = productGroupType;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setSubProducts(List<SubProduct> subProducts) {
		this.subProducts = subProducts;
	}

	// The built description is discarded; only the name is shown.
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Product [");
		builder.append("id=").append(id);
		builder.append(", subProducts=").append(subProducts);
		builder.append(", productName=").append(productName);
		builder.append(", productGroupType=").append(productGroupType);
		builder.append(", $id=").append($id).append("]").toString();
		// Neither constructor sets name, so an instance built by one of them returns null here
		// until setName is called.
		return name;
	}

	/**
	 * Leaves productGroupType null. objectId is the last parameter here but the first in the
	 * five-argument constructor.
	 */
	public Product(String id, List<SubProduct> subProducts, String productName, String objectId) {
		super();
		this.id = id;
		this.subProducts = subProducts;
		this.productName = productName;
		this.$id = objectId;
	}

	/**
	 * For example, new Product("a", "b", "c", "d", list) sets $id=a, id=b, productName=c and
	 * productGroupType=d.
	 */
	public Product(String objectId, String id, String productName, String productGroupType,
			List<SubProduct> subProducts) {
		super();
		this.$id = objectId;
		this.id = id;
		this.productName = productName;
		this.productGroupType = productGroupType;
		this.subProducts = subProducts;
	}

}
