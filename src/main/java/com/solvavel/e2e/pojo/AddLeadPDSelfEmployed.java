/*
 * Describes one self-employed applicant's business as seventeen text fields covering the business
 * itself, its proofs, credit terms, stock and ownership. Each setter stores its argument as given
 * and each getter returns it. No field is checked against another, so CreditAvailedDays may exceed
 * CreditAllowedDays, and BusinessOtherAddress may be set while BusinessAddress stays null.
 * toString is the only method that reads all the fields together.
 */
package com.solvavel.e2e.pojo;

public class AddLeadPDSelfEmployed {

	private String  BusinessAddress;
	private String  BusinessName;
	private String  BusinessStabilityProof;
	private String  BusinessType;
	private String  Constitution;
	/**
	 * Both credit-day counts are strings, so any comparison needs parsing first; compared as text,
	 * "9" sorts after "30".
	 */
	private String  CreditAllowedDays;
	private String  CreditAvailedDays;
	/**
	 * An amount held as text, with no currency, scale or sign enforced.
	 */
	private String  InHandStockAmount;
	private String  PreviousBusiness;
	private String  ProductName;
	private String  RawMaterials;
	private String  Remarks;
	private String  ShopOwnerShip;
	private String  StockValueJustification;
	private String  TotalBusinessYear;
	private String  BusinessOtherAddress;
	/**
	 * Stored as a string, so the date keeps whatever format the caller gives it; nothing here
	 * parses it.
	 */
	private String  BusinessProofDate;

	/**
	 * The accessors are not grouped by field, but each one reads or writes exactly one field and
	 * has no other effect.
	 */
	public String getBusinessOtherAddress() {
		return BusinessOtherAddress;
	}

	public void setBusinessOtherAddress(String businessOtherAddress) {
		BusinessOtherAddress = businessOtherAddress;
	}

	public String getBusinessProofDate() {
		return BusinessProofDate;
	}

	public void setBusinessProofDate(String businessProofDate) {
		BusinessProofDate = businessProofDate;
	}

	public String getBusinessAddress() {
		return BusinessAddress;
	}

	public String getBusinessName() {
		return BusinessName;
	}
	public String getBusinessStabilityProof() {
		return BusinessStabilityProof;
	}
	public String getBusinessType() {
		return BusinessType;
	}
	public String getConstitution() {
		return Constitution;
	}
	public String getCreditAllowedDays() {
		return CreditAllowedDays;
	}
	public String getCreditAvailedDays() {
		return CreditAvailedDays;
	}
	public String getInHandStockAmount() {
		return InHandStockAmount;
	}
	public String getPreviousBusiness() {
		return PreviousBusiness;
	}
	public String getProductName() {
		return ProductName;
	}
	public String getRawMaterials() {
		return RawMaterials;
	}
	public String getRemarks() {
		return Remarks;
	}
	public String getShopOwnerShip() {
		return ShopOwnerShip;
	}
	public String getStockValueJustification() {
		return StockValueJustification;
	}
	public String getTotalBusinessYear() {
		return TotalBusinessYear;
	}
	/**
	 * No this. is needed because the lower-case parameter name does not hide the upper-case field.
	 */
	public void setBusinessAddress(String businessAddress) {
		BusinessAddress = businessAddress;
	}
	public void setBusinessName(String businessName) {
		BusinessName = businessName;
	}
	public void setBusinessStabilityProof(String businessStabilityProof) {
		BusinessStabilityProof = businessStabilityProof;
	}
	public void setBusinessType(String businessType) {
		BusinessType = businessType;
	}
	public void setConstitution(String constitution) {
		Constitution = constitution;
	}
	public void setCreditAllowedDays(String creditAllowedDays) {
		CreditAllowedDays = creditAllowedDays;
	}
	public void setCreditAvailedDays(String creditAvailedDays) {
		CreditAvailedDays = creditAvailedDays;
	}
	public void setInHandStockAmount(String inHandStockAmount) {
		InHandStockAmount = inHandStockAmount;
	}
	public void setPreviousBusiness(String previousBusiness) {
		PreviousBusiness = previousBusiness;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public void setRawMaterials(String rawMaterials) {
		RawMaterials = rawMaterials;
	}
	public void setRemarks(String remarks) {
		Remarks = remarks;
	}
	public void setShopOwnerShip(String shopOwnerShip) {
		ShopOwnerShip = shopOwnerShip;
	}
	public void setStockValueJustification(String stockValueJustification) {
		StockValueJustification = stockValueJustification;
	}
	public void setTotalBusinessYear(String totalBusinessYear) {
		TotalBusinessYear = totalBusinessYear;
	}
	/**
	 * Prints all seventeen fields under the ClassPojo label, in an order unlike the declarations;
	 * unset fields show as null.
	 */
	@Override
	public String toString() {
		return "ClassPojo [BusinessStabilityProof = "+BusinessStabilityProof+", CreditAllowedDays = "+CreditAllowedDays+", CreditAvailedDays = "+CreditAvailedDays+", Constitution = "+Constitution+", RawMaterials = "+RawMaterials+", PreviousBusiness = "+PreviousBusiness+", BusinessType = "+BusinessType+", Remarks = "+Remarks+", BusinessName = "+BusinessName+", BusinessProofDate = "+BusinessProofDate+", TotalBusinessYear = "+TotalBusinessYear+", InHandStockAmount = "+InHandStockAmount+", ShopOwnerShip = "+ShopOwnerShip+", BusinessOtherAddress = "+BusinessOtherAddress+", ProductName = "+ProductName+", StockValueJustification = "+StockValueJustification+", BusinessAddress = "+BusinessAddress+"]";
	}
}
