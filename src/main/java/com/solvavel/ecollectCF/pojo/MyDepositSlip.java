/*
 * Serializable record of one deposit slip: two slip numbers as strings, a nested
 * MyDepositSlipPayInSlip and a list of BatchIds, filled by the four-argument constructor or the
 * setters. The list reference is stored as passed, so later changes the caller makes to that list
 * show through getBatchIds.
 */
package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;
import java.util.List;

import unnamed.HelperUtils;

public class MyDepositSlip implements Serializable {

	private String enCollectPayInSlipNo, cmsPayInSlipNo;
	private MyDepositSlipPayInSlip payInSlip;
	private List<BatchIds> batchIds;

	public MyDepositSlip() {}

	public List<BatchIds> getBatchIds() {
		return batchIds;
	}

	public String getCmsPayInSlipNo() {
		return cmsPayInSlipNo;
	}

	public String getEnCollectPayInSlipNo() {
		return enCollectPayInSlipNo;
	}

	public MyDepositSlipPayInSlip getPayInSlip() {
		return payInSlip;
	}

	public void setBatchIds(List<BatchIds> batchIds) {
		this.batchIds = batchIds;
	}

	public void setCmsPayInSlipNo(String cmsPayInSlipNo) {
		this.cmsPayInSlipNo = cmsPayInSlipNo;
	}

	public void setEnCollectPayInSlipNo(String enCollectPayInSlipNo) {
		this.enCollectPayInSlipNo = enCollectPayInSlipNo;
	}

	public void setPayInSlip(MyDepositSlipPayInSlip payInSlip) {
		this.payInSlip = payInSlip;
	}

	/**
	 * payInSlip is printed through its own toString, and the batch list goes to
	 * buildStringWithList with the closing bracket; its label is written BatchIds, capitalised
	 * unlike the field.
	 */
	@Override
	public String toString() {
		return HelperUtils.buildStringWithList(HelperUtils.newStringBuilder("MyDepositSlip [enCollectPayInSlipNo=").append(enCollectPayInSlipNo)
				.append(", cmsPayInSlipNo=").append(cmsPayInSlipNo).append(", payInSlip=").append(payInSlip)
				.append(", BatchIds="), batchIds, "]");
	}

	public MyDepositSlip(String enCollectPayInSlipNo, String cmsPayInSlipNo,
			MyDepositSlipPayInSlip payInSlip, List<BatchIds> batchIds) {
		super();
		this.enCollectPayInSlipNo = enCollectPayInSlipNo;
		this.cmsPayInSlipNo = cmsPayInSlipNo;
		this.payInSlip = payInSlip;
		this.batchIds = batchIds;
	}



}
