/*
 * Carries one account's record as mutable fields with paired getters and setters: contact and
 * location text, bucket and overdue figures, deposit bank details, and references to settlement,
 * offer-balance and discount objects. Four constructors fill different subsets, from none of the
 * fields up to the 35 that toString prints, and any field a constructor leaves out keeps its
 * default of null, 0 or 0.0. Eight fields (customername, consumerId, accountAgencyId, agreementId,
 * productFlag and the three object references) can only be filled through setters. Setters store
 * values and references exactly as passed, with no checks or copies.
 */
package com.solvavel.commons.pojo;

import com.solvavel.ecollectCF.pojo.BalanceAtTimeOfOffer;
import com.solvavel.ecollectCF.pojo.DiscountAmount;
import com.solvavel.ecollectCF.pojo.SettlementBalance;

public class AccountDetails {
	private String accountNo;
	private String address;
	private String area;
	private String city;
	private String contractId;
	/**
	 * Buckets are plain ints, so a record built without them reads 0, which looks the same as a
	 * real bucket 0.
	 */
	private int currentBucket;
	/**
	 * Held as text, unlike the int buckets, so a caller that compares it numerically must parse it
	 * and cope with null.
	 */
	private String currentDPD;
	
	/**
	 * The lowercase leading e carries into the accessor names geteMailId and seteMailId.
	 */
	private String eMailId;
	private double emiAmount;
	/**
	 * dmConsumerId and dmAccountId are separate from consumerId and id, and only the 35-argument
	 * constructor sets the dm pair.
	 */
	private String dmConsumerId;
	private String dmAccountId;
	/**
	 * id is a String here, while AccountAllocated keeps an int id, so matching the two needs a
	 * conversion.
	 */
	private String id;
	private String mobileNo;
	private int monthStartingBucket;
	/**
	 * Every constructor and toString use customerName; customername further down is a separate
	 * field with its own accessors.
	 */
	private String customerName;
	private double pos;
	private String productName;
	/**
	 * ptpAmount is a double and latestPTPAmount is a String; the two are independent, and neither
	 * is derived from the other.
	 */
	private double ptpAmount;
	private String ptpDate;
	private String state;
	/**
	 * A double, but the 19-argument constructor and setTos(int) also accept an int and widen it,
	 * so 1500 is stored as 1500.0.
	 */
	private double tos;
	
	private String depositAccountNumber;
	private String legalAndSettlementStatus;
	private String depositBankName;
	private String depositBankBranch;
	/**
	 * Both flags are Strings rather than booleans, so any test on them is a string comparison and
	 * must allow for null.
	 */
	private String isPoolAccount;
	private String isDepositAccount;
	
	/**
	 * This odd casing is repeated exactly in the accessor names, for example getPrinciplE_OVERDUE,
	 * so a search for an accessor must use the same spelling.
	 */
	private double principlE_OVERDUE;
	private double interesT_OVERDUE;
	private double chargE_OVERDUE;
	private double totaL_OVERDUE_AMT;
	
	/**
	 * penaL_PENDING and emI_OD_AMT hold text while the overdue figures around them are doubles, so
	 * arithmetic across them needs parsing first.
	 */
	private String penaL_PENDING;
	/**
	 * currenT_POS is a separate double from pos; constructors set the two from different
	 * parameters, and nothing keeps them equal.
	 */
	private double currenT_POS;
	private String emI_OD_AMT;
	private String latestPTPAmount;
	/**
	 * Filled only through setCustomername; no constructor sets it and toString does not print it.
	 */
	private String customername;
	/**
	 * No constructor sets these three object references and toString does not print them, so they
	 * stay null until their setters run.
	 */
	private SettlementBalance settlementBalance;
	private BalanceAtTimeOfOffer balanceAtTimeOfOffer;
	private DiscountAmount discountAmount;
	/**
	 * consumerId, accountAgencyId, agreementId and productFlag are also filled only by setters and
	 * left out of toString.
	 */
	private String consumerId;
	private String accountAgencyId;
	private String agreementId;
	private String productFlag;
	
	/**
	 * Leaves every field at its default, for code that fills the object through setters.
	 */
	public AccountDetails() {
	}
	
	public String getAccountAgencyId() {
		return accountAgencyId;
	}

	public String getAccountNo() {
		return accountNo;
	}

	public String getAddress() {
		return address;
	}

	public String getAgreementId() {
		return agreementId;
	}

	public String getArea() {
		return area;
	}

	/**
	 * Returns the stored reference itself, so any change made to the returned object also shows
	 * through this record.
	 */
	public BalanceAtTimeOfOffer getBalanceAtTimeOfOffer() {
		return balanceAtTimeOfOffer;
	}

	public double getChargE_OVERDUE() {
		return chargE_OVERDUE;
	}

	public String getCity() {
		return city;
	}

	public String getConsumerId() {
		return consumerId;
	}

	public String getContractId() {
		return contractId;
	}

	public double getCurrenT_POS() {
		return currenT_POS;
	}

	public int getCurrentBucket() {
		return currentBucket;
	}

	public String getCurrentDPD() {
		return currentDPD;
	}

	public String getCustomerName() {
		return customerName;
	}

	/**
	 * Note the lowercase n: this reads customername, not the customerName that getCustomerName
	 * returns.
	 */
	public String getCustomername() {
		return customername;
	}

	public String getDepositAccountNumber() {
		return depositAccountNumber;
	}

	public String getDepositBankBranch() {
		return depositBankBranch;
	}

	public String getDepositBankName() {
		return depositBankName;
	}

	public DiscountAmount getDiscountAmount() {
		return discountAmount;
	}

	public String getDmAccountId() {
		return dmAccountId;
	}

	public String getDmConsumerId() {
		return dmConsumerId;
	}

	public String getEmI_OD_AMT() {
		return emI_OD_AMT;
	}

	public double getEmiAmount() {
		return emiAmount;
	}

	public String getId() {
		return id;
	}

	public double getInteresT_OVERDUE() {
		return interesT_OVERDUE;
	}

	/**
	 * Returns the raw text as stored; it is up to callers which values count as true.
	 */
	public String getIsDepositAccount() {
		return isDepositAccount;
	}

	public String getIsPoolAccount() {
		return isPoolAccount;
	}

	public String getLatestPTPAmount() {
		return latestPTPAmount;
	}

	public String getLegalAndSettlementStatus() {
		return legalAndSettlementStatus;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public int getMonthStartingBucket() {
		return monthStartingBucket;
	}

	public String getPenaL_PENDING() {
		return penaL_PENDING;
	}

	public double getPos() {
		return pos;
	}

	public double getPrinciplE_OVERDUE() {
		return principlE_OVERDUE;
	}

	public String getProductFlag() {
		return productFlag;
	}

	public String getProductName() {
		return productName;
	}

	public double getPtpAmount() {
		return ptpAmount;
	}

	public String getPtpDate() {
		return ptpDate;
	}

	public SettlementBalance getSettlementBalance() {
		return settlementBalance;
	}

	public String getState() {
		return state;
	}

	public double getTos() {
		return tos;
	}

	public double getTotaL_OVERDUE_AMT() {
		return totaL_OVERDUE_AMT;
	}

	public String geteMailId() {
		return eMailId;
	}

	public void setAccountAgencyId(String accountAgencyId) {
		this.accountAgencyId = accountAgencyId;
	}

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAgreementId(String agreementId) {
		this.agreementId = agreementId;
	}

	public void setArea(String area) {
		this.area = area;
	}

	public void setBalanceAtTimeOfOffer(BalanceAtTimeOfOffer balanceAtTimeOfOffer) {
		this.balanceAtTimeOfOffer = balanceAtTimeOfOffer;
	}

	public void setChargE_OVERDUE(double chargE_OVERDUE) {
		this.chargE_OVERDUE = chargE_OVERDUE;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setConsumerId(String consumerId) {
		this.consumerId = consumerId;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	/**
	 * Writes currenT_POS only and leaves pos untouched.
	 */
	public void setCurrenT_POS(double currenT_POS) {
		this.currenT_POS = currenT_POS;
	}

	public void setCurrentBucket(int currentBucket) {
		this.currentBucket = currentBucket;
	}

	public void setCurrentDPD(String currentDPD) {
		this.currentDPD = currentDPD;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	/**
	 * Sets customername only; getCustomerName still returns customerName.
	 */
	public void setCustomername(String customername) {
		this.customername = customername;
	}

	public void setDepositAccountNumber(String depositAccountNumber) {
		this.depositAccountNumber = depositAccountNumber;
	}

	public void setDepositBankBranch(String depositBankBranch) {
		this.depositBankBranch = depositBankBranch;
	}

	public void setDepositBankName(String depositBankName) {
		this.depositBankName = depositBankName;
	}

	public void setDiscountAmount(DiscountAmount discountAmount) {
		this.discountAmount = discountAmount;
	}

	public void setDmAccountId(String dmAccountId) {
		this.dmAccountId = dmAccountId;
	}

	public void setDmConsumerId(String dmConsumerId) {
		this.dmConsumerId = dmConsumerId;
	}

	public void setEmI_OD_AMT(String emI_OD_AMT) {
		this.emI_OD_AMT = emI_OD_AMT;
	}

	public void setEmiAmount(double emiAmount) {
		this.emiAmount = emiAmount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setInteresT_OVERDUE(double interesT_OVERDUE) {
		this.interesT_OVERDUE = interesT_OVERDUE;
	}

	public void setIsDepositAccount(String isDepositAccount) {
		this.isDepositAccount = isDepositAccount;
	}

	public void setIsPoolAccount(String isPoolAccount) {
		this.isPoolAccount = isPoolAccount;
	}

	public void setLatestPTPAmount(String latestPTPAmount) {
		this.latestPTPAmount = latestPTPAmount;
	}

	public void setLegalAndSettlementStatus(String legalAndSettlementStatus) {
		this.legalAndSettlementStatus = legalAndSettlementStatus;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public void setMonthStartingBucket(int monthStartingBucket) {
		this.monthStartingBucket = monthStartingBucket;
	}

	public void setPenaL_PENDING(String penaL_PENDING) {
		this.penaL_PENDING = penaL_PENDING;
	}

	public void setPos(double pos) {
		this.pos = pos;
	}

	public void setPrinciplE_OVERDUE(double principlE_OVERDUE) {
		this.principlE_OVERDUE = principlE_OVERDUE;
	}

	public void setProductFlag(String productFlag) {
		this.productFlag = productFlag;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setPtpAmount(double ptpAmount) {
		this.ptpAmount = ptpAmount;
	}

	public void setPtpDate(String ptpDate) {
		this.ptpDate = ptpDate;
	}

	public void setSettlementBalance(SettlementBalance settlementBalance) {
		this.settlementBalance = settlementBalance;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * Chosen for double arguments. An int argument such as setTos(200) binds to the int overload
	 * below, which stores 200.0, so both paths end in the same field.
	 */
	public void setTos(double tos) {
		this.tos = tos;
	}

	public void setTotaL_OVERDUE_AMT(double totaL_OVERDUE_AMT) {
		this.totaL_OVERDUE_AMT = totaL_OVERDUE_AMT;
	}

	/**
	 * Stores the value unchanged; no format check is made.
	 */
	public void seteMailId(String eMailId) {
		this.eMailId = eMailId;
	}

	/**
	 * Prints the 35 fields that the largest constructor fills. String fields that are null print
	 * as the text null, e.g. address='null', and currenT_POS is wrapped in quotes even though it
	 * is a double, e.g. currenT_POS='1250.5'.
	 */
	@Override
	public String toString() {
		return "AccountDetails{" +
				"accountNo='" + accountNo + '\'' +
				", address='" + address + '\'' +
				", area='" + area + '\'' +
				", city='" + city + '\'' +
				", contractId='" + contractId + '\'' +
				", currentBucket=" + currentBucket +
				", currentDPD='" + currentDPD + '\'' +
				", customerName='" + customerName + '\'' +
				", eMailId='" + eMailId + '\'' +
				", emiAmount=" + emiAmount +
				", dmConsumerId='" + dmConsumerId + '\'' +
				", dmAccountId='" + dmAccountId + '\'' +
				", id='" + id + '\'' +
				", mobileNo='" + mobileNo + '\'' +
				", monthStartingBucket=" + monthStartingBucket +
				", pos=" + pos +
				", productName='" + productName + '\'' +
				", ptpAmount=" + ptpAmount +
				", ptpDate='" + ptpDate + '\'' +
				", state='" + state + '\'' +
				", tos=" + tos +
				", depositAccountNumber='" + depositAccountNumber + '\'' +
				", depositBankName='" + depositBankName + '\'' +
				", legalAndSettlementStatus='" + legalAndSettlementStatus + '\'' +
				", depositBankBranch='" + depositBankBranch + '\'' +
				", isPoolAccount='" + isPoolAccount + '\'' +
				", isDepositAccount='" + isDepositAccount + '\'' +
				", principlE_OVERDUE=" + principlE_OVERDUE +
				", interesT_OVERDUE=" + interesT_OVERDUE +
				", chargE_OVERDUE=" + chargE_OVERDUE +
				", totaL_OVERDUE_AMT=" + totaL_OVERDUE_AMT +
				", penaL_PENDING='" + penaL_PENDING + '\'' +
				", currenT_POS='" + currenT_POS + '\'' +
				", emI_OD_AMT='" + emI_OD_AMT + '\'' +
				", latestPTPAmount='" + latestPTPAmount + '\'' +
				'}';
	}

	/**
	 * Fills 19 basic fields and takes tos as an int that is widened, so 4200 becomes 4200.0. The
	 * dm ids and all overdue, deposit and flag fields keep their defaults.
	 */
	public AccountDetails(String accountNo, String address, String area, String city, String contractId,
			int currentBucket, String currentDPD, String customerName, String eMailId, double emiAmount, 
			String id, String mobileNo, int monthStartingBucket, double pos, String productName,
			double ptpAmount, String ptpDate, String state, int tos) {
		super();
		this.accountNo = accountNo;
		this.address = address;
		this.area = area;
		this.city = city;
		this.contractId = contractId;
		this.currentBucket = currentBucket;
		this.currentDPD = currentDPD;
		this.customerName = customerName;
		this.eMailId = eMailId;
		this.emiAmount = emiAmount;
		this.id = id;
		this.mobileNo = mobileNo;
		this.monthStartingBucket = monthStartingBucket;
		this.pos = pos;
		this.productName = productName;
		this.ptpAmount = ptpAmount;
		this.ptpDate = ptpDate;
		this.state = state;
		this.tos = tos;
	}
	
	/**
	 * Java picks this overload for int arguments, and the assignment widens the value into the
	 * double field.
	 */
	public void setTos(int tos) {
		this.tos = tos;
	}

	/**
	 * Fills the 19 basic fields with tos as a double, plus the four overdue doubles and four
	 * deposit and status strings. dmConsumerId, dmAccountId, isPoolAccount, isDepositAccount,
	 * penaL_PENDING, currenT_POS, emI_OD_AMT and latestPTPAmount keep their defaults.
	 */
	public AccountDetails(String accountNo, String address, String area, String city, String contractId,
			int currentBucket, String currentDPD, String customerName, String eMailId, double emiAmount, 
			String id, String mobileNo, int monthStartingBucket, double pos, String productName,
			double ptpAmount, String ptpDate, String state, double tos,
			double principlE_OVERDUE, double interesT_OVERDUE, double chargE_OVERDUE, double totaL_OVERDUE_AMT,
			String depositAccountNumber, String depositBankName, String depositBankBranch, String legalAndSettlementStatus) {
		super();
		this.accountNo = accountNo;
		this.address = address;
		this.area = area;
		this.city = city;
		this.contractId = contractId;
		this.currentBucket = currentBucket;
		this.currentDPD = currentDPD;
		this.customerName = customerName;
		this.eMailId = eMailId;
		this.emiAmount = emiAmount;
		this.id = id;
		this.mobileNo = mobileNo;
		this.monthStartingBucket = monthStartingBucket;
		this.pos = pos;
		this.productName = productName;
		this.ptpAmount = ptpAmount;
		this.ptpDate = ptpDate;
		this.state = state;
		this.tos = tos;
		
		this.principlE_OVERDUE = principlE_OVERDUE;
		this.interesT_OVERDUE = interesT_OVERDUE;
		this.chargE_OVERDUE = chargE_OVERDUE;
		this.totaL_OVERDUE_AMT = totaL_OVERDUE_AMT;
		
		// Here the last four strings arrive as depositAccountNumber, depositBankName,
		// depositBankBranch, legalAndSettlementStatus, while the 35-argument constructor takes
		// legalAndSettlementStatus before depositBankBranch. All four are Strings, so a call in
		// the wrong order still compiles and stores each value in the other field.
		this.depositAccountNumber = depositAccountNumber;
		this.depositBankName = depositBankName;
		this.depositBankBranch = depositBankBranch;
		this.legalAndSettlementStatus = legalAndSettlementStatus;
	}
	
	/**
	 * Fills all 35 fields that toString prints, but not in field order: the dm ids follow
	 * emiAmount, and the deposit strings come before the overdue doubles. Six Strings run in a row
	 * from depositAccountNumber to isDepositAccount, so a call with them out of order still
	 * compiles.
	 */
	public AccountDetails(String accountNo, 
			String address, 
			String area, 
			String city, 
			String contractId,
			int currentBucket, 
			String currentDPD, 
			String customerName, 
			String eMailId, 
			double emiAmount, 
			String dmConsumerId, 
			String dmAccountId, 
			String id, 
			String mobileNo, 
			int monthStartingBucket, 
			double pos, 
			String productName,
			double ptpAmount, 
			String ptpDate, 
			String state, 
			double tos,
			String depositAccountNumber, 
			String depositBankName, 
			String legalAndSettlementStatus, 
			String depositBankBranch,
			String isPoolAccount, 
			String isDepositAccount,
			double principlE_OVERDUE, 
			double interesT_OVERDUE, 
			double chargE_OVERDUE, 
			double totaL_OVERDUE_AMT,
			String penaL_PENDING, 
			double currenT_POS, 
			String emI_OD_AMT,
			String latestPTPAmount) {
		super();
		this.accountNo = accountNo;
		this.address = address;
		this.area = area;
		this.city = city;
		this.contractId = contractId;
		this.currentBucket = currentBucket;
		this.currentDPD = currentDPD;
		this.customerName = customerName;
		this.eMailId = eMailId;
		this.emiAmount = emiAmount;
		this.dmConsumerId = dmConsumerId;
		this.dmAccountId = dmAccountId;
		this.id = id;
		this.mobileNo = mobileNo;
		this.monthStartingBucket = monthStartingBucket;
		this.pos = pos;
		this.productName = productName;
		this.ptpAmount = ptpAmount;
		this.ptpDate = ptpDate;
		this.state = state;
		// tos comes in as a double here, so no widening takes place.
		this.tos = tos;
		this.depositAccountNumber = depositAccountNumber;
		this.depositBankName = depositBankName;
		this.legalAndSettlementStatus = legalAndSettlementStatus;
		this.depositBankBranch = depositBankBranch;
		this.isPoolAccount = isPoolAccount;
		this.isDepositAccount = isDepositAccount;
		this.principlE_OVERDUE = principlE_OVERDUE;
		this.interesT_OVERDUE = interesT_OVERDUE;
		this.chargE_OVERDUE = chargE_OVERDUE;
		this.totaL_OVERDUE_AMT = totaL_OVERDUE_AMT;
		this.penaL_PENDING = penaL_PENDING;
		// currenT_POS comes from its own parameter, independent of the pos set above.
		this.currenT_POS = currenT_POS;
		this.emI_OD_AMT = emI_OD_AMT;
		this.latestPTPAmount = latestPTPAmount;
	}
	
}
