/*
 * Holds paging, sorting and filter settings: a row count, a page number, a sort key,
 * sort-direction text and a Filters object. Each has a getter and setter, and there is no
 * constructor beyond the implicit one.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;

public class MyLeadSearch implements Serializable {
	
	/**
	 * Rows and Page are ints, so they start at 0 rather than null.
	 */
	private int Rows;
	private String SortIndex;
	private String SortDescendingOrder;
	/**
	 * The field shares its name with its type; in expressions the name resolves to the field. The
	 * setters can assign without this because their parameter names are lower-case.
	 */
	private Filters Filters;

	public Filters getFilters() {
		return Filters;
	}

	public int getPage() {
		return Page;
	}

	public int getRows() {
		return Rows;
	}

	public String getSortDescendingOrder() {
		return SortDescendingOrder;
	}

	public String getSortIndex() {
		return SortIndex;
	}

	public void setFilters(Filters filters) {
		Filters = filters;
	}

	public void setPage(int page) {
		Page = page;
	}

	public void setRows(int rows) {
		Rows = rows;
	}

	public void setSortDescendingOrder(String sortDescendingOrder) {
		SortDescendingOrder = sortDescendingOrder;
	}

	public void setSortIndex(String sortIndex) {
		SortIndex = sortIndex;
	}

	private int Page;

}
