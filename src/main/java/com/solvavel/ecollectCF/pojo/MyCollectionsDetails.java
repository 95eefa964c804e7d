/*
 * Groups two independent lists, MyCollectionFlow rows and MyCollectionReco rows; nothing pairs
 * entries across the lists or requires equal lengths, and either list stays null until its setter
 * is called.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

import unnamed.HelperUtils;

public class MyCollectionsDetails implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<MyCollectionFlow> myCollectionFlow;
	private List<MyCollectionReco> myCollectionReco;

	public List<MyCollectionFlow> getMyCollectionFlow() {
		return myCollectionFlow;
	}
	public List<MyCollectionReco> getMyCollectionReco() {
		return myCollectionReco;
	}
	public void setMyCollectionFlow(List<MyCollectionFlow> myCollectionFlow) {
		this.myCollectionFlow = myCollectionFlow;
	}
	public void setMyCollectionReco(List<MyCollectionReco> myCollectionReco) {
		this.myCollectionReco = myCollectionReco;
	}

	/**
	 * The reco list is handed to HelperUtils.buildStringWithList with the closing bracket, while
	 * the flow list is appended straight onto the builder.
	 */
	@Override
	public String toString() {
		return HelperUtils.buildStringWithList(HelperUtils.newStringBuilder("MyCollectionsDetails [myCollectionFlow=").append(myCollectionFlow)
				.append(", myCollectionReco="), myCollectionReco, "]");
	}
}
