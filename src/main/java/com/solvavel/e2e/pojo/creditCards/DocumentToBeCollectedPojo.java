/*
 * Models a list of Products for Gson, where each product gives a product name, a sub product, a
 * new or existing flag and the list of documents to be collected.
 */
package com.solvavel.e2e.pojo.creditCards;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentToBeCollectedPojo {

	private List<Products> products;

	public List<Products> getProducts() {
		return products;
	}

	public void setProducts(List<Products> products) {
		this.products = products;
	}

	/**
	 * Declared static so that Gson can create instances without an enclosing
	 * DocumentToBeCollectedPojo.
	 */
	public static class Products {
		/**
		 * The JSON keys contain spaces and a slash, so they cannot be Java identifiers, and
		 * SerializedName maps each one onto the field below it.
		 */
		@SerializedName("Documents to be collected")
		private List<String> Documentstobecollected;
		@SerializedName("New/Existing")
		private String NewExisting;
		/**
		 * Product has no SerializedName, so Gson matches it by its own capitalised name.
		 */
		private String Product;
		@SerializedName("Sub Product")
		private String SubProduct;

		public List<String> getDocumentstobecollected() {
			return Documentstobecollected;
		}

		public String getNewExisting() {
			return NewExisting;
		}

		public String getProduct() {
			return Product;
		}

		public String getSubProduct() {
			return SubProduct;
		}

		public void setDocumentstobecollected(List<String> documentsToBeCollected) {
			Documentstobecollected = documentsToBeCollected;
		}

		public void setNewExisting(String newExisting) {
			NewExisting = newExisting;
		}

		public void setProduct(String product) {
			Product = product;
		}

		public void setSubProduct(String subProduct) {
			SubProduct = subProduct;
		}
	}

}
