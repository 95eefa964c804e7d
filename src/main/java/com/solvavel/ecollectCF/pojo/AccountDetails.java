package com.solvavel.ecollectCF.pojo;

import java.io.Serializable;

import unnamed.HelperUtils;

/**
 * The Class AccountDetails.
 */
public class AccountDetails implements Serializable {

	/** The agreement id. */
	private String agreementId;

	/** The centre ID. */
	private String centreID;

	/** The centre name. */
	private String centreName;

	/** The customername. */
	private String customername;

	/** The group ID. */
	private String groupID;

	/** The group name. */
	private String groupName;

	/** The product flag. */
	private String productFlag;

	/** The account no. */
	private String accountNo;

	/** The address. */
	private String address;

	/** The area. */
	private String area;

	/** The city. */
	private String city;

	/** The contract id. */
	private String contractId;

	/** The current bucket. */
	private String currentBucket;

	/** The current DPD. */
	private String currentDPD;

	/** The customer name. */
	private String customerName;

	/** The e mail id. */
	private String eMailId;

	/** The emi amount. */
	private double emiAmount;

	/** The Id. */
	private String id;

	/** The mobile no. */
	private String mobileNo;

	/** The month starting bucket. */
	private String monthStartingBucket;

	/** The pos. */
	private float pos;

	/** The product name. */
	private String productName;

	/** The ptp amount. */
	private double ptpAmount;

	/** The ptp date. */
	private String ptpDate;

	/** The state. */
	private String state;

	/** The tos. */
	private String tos;

	/** The principl e_ overdue. */
	private double principlE_OVERDUE;

	/** The interes t_ overdue. */
	private double interesT_OVERDUE;

	/** The charg e_ overdue. */
	private double chargE_OVERDUE;

	/** The tota l_ overdu e_ amt. */
	private double totaL_OVERDUE_AMT;

	/** The deposit account number. */
	private String depositAccountNumber;

	/** The deposit bank name. */
	private String depositBankName;

	/** The deposit bank branch. */
	private String depositBankBranch;

	/** The legal and settlement status. */
	private String legalAndSettlementStatus;
	/**
	 * dmConsumerId and dmAccountId are set only by the widest constructor or their setters.
	 * consumerId further down is a separate field, and toString leaves it out. Every field in this
	 * class is a String or a primitive, so instances stay writable under Serializable.
	 */
	private String dmConsumerId;
	private String dmAccountId;

	/** The is pool account. */
	private String isPoolAccount;

	/** The is deposit account. */
	private String isDepositAccount;

	/** The penal pending. */
	private String penaL_PENDING;

	/** The current POS. */
	private double currenT_POS;

	/** The emi od amt. */
	private String emI_OD_AMT;

	/** The latest PTP amount. */
	private String latestPTPAmount;

	/**
	 * The six fields from here down are set only through setters: no constructor takes them and
	 * toString omits them. The same holds for agreementId, centreID, centreName, customername,
	 * groupID, groupName and productFlag.
	 */
	private String alternateMobileNumber;

	private String officeMobileNumber;

	private String consumerId;

	/**
	 * Held as a String, like penaL_PENDING, emI_OD_AMT and latestPTPAmount, while ptpAmount and
	 * emiAmount are doubles. No numeric parsing or check happens in this class for these text
	 * amounts.
	 */
	private String bounceCharges;

	private String alternateAddress;

	private String officeAddress;

	/**
	 * Instantiates a new account details.
	 */
	public AccountDetails() {

	}

	/**
	 * Instantiates a new account details.
	 *
	 * @param accountNo
	 *            the account no
	 * @param address
	 *            the address
	 * @param area
	 *            the area
	 * @param city
	 *            the city
	 * @param contractId
	 *            the contract id
	 * @param currentBucket
	 *            the current bucket
	 * @param currentDPD
	 *            the current DPD
	 * @param customerName
	 *            the customer name
	 * @param eMailId
	 *            the e mail id
	 * @param emiAmount
	 *            the emi amount
	 * @param id
	 *            the id
	 * @param mobileNo
	 *            the mobile no
	 * @param monthStartingBucket
	 *            the month starting bucket
	 * @param pos
	 *            the pos
	 * @param productName
	 *            the product name
	 * @param ptpAmount
	 *            the ptp amount
	 * @param ptpDate
	 *            the ptp date
	 * @param state
	 *            the state
	 * @param tos
	 *            the tos
	 */
	public AccountDetails(final String accountNo, final String address, final String area, final String city,
			final String contractId, final String currentBucket, final String currentDPD, final String customerName,
			final String eMailId, final double emiAmount, final String id, final String mobileNo,
			final String monthStartingBucket, final float pos, final String productName, final double ptpAmount,
			final String ptpDate, final String state, final String tos) {
		// Assignment only, with no null or range checks. With this constructor the overdue amounts
		// and currenT_POS stay 0.0, and the deposit, dm and flag fields stay null.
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
		// pos is a float while currenT_POS is a double. A float keeps about seven significant
		// digits, so 12345678.9 passed here reads back and prints as 1.2345679E7.
		this.pos = pos;
		this.productName = productName;
		this.ptpAmount = ptpAmount;
		this.ptpDate = ptpDate;
		this.state = state;
		this.tos = tos;
	}

	/**
	 * Instantiates a new account details.
	 *
	 * @param accountNo
	 *            the account no
	 * @param address
	 *            the address
	 * @param area
	 *            the area
	 * @param city
	 *            the city
	 * @param contractId
	 *            the contract id
	 * @param currentBucket
	 *            the current bucket
	 * @param currentDPD
	 *            the current DPD
	 * @param customerName
	 *            the customer name
	 * @param eMailId
	 *            the e mail id
	 * @param emiAmount
	 *            the emi amount
	 * @param id
	 *            the id
	 * @param mobileNo
	 *            the mobile no
	 * @param monthStartingBucket
	 *            the month starting bucket
	 * @param pos
	 *            the pos
	 * @param productName
	 *            the product name
	 * @param ptpAmount
	 *            the ptp amount
	 * @param ptpDate
	 *            the ptp date
	 * @param state
	 *            the state
	 * @param tos
	 *            the tos
	 * @param principlE_OVERDUE
	 *            the principl e_ overdue
	 * @param interesT_OVERDUE
	 *            the interes t_ overdue
	 * @param chargE_OVERDUE
	 *            the charg e_ overdue
	 * @param totaL_OVERDUE_AMT
	 *            the tota l_ overdu e_ amt
	 * @param depositAccountNumber
	 *            the deposit account number
	 * @param depositBankName
	 *            the deposit bank name
	 * @param depositBankBranch
	 *            the deposit bank branch
	 * @param legalAndSettlementStatus
	 *            the legal and settlement status
	 */
	public AccountDetails(final String accountNo, final String address, final String area, final String city,
			final String contractId, final String currentBucket, final String currentDPD, final String customerName,
			final String eMailId, final double emiAmount, final String id, final String mobileNo,
			final String monthStartingBucket, final float pos, final String productName, final double ptpAmount,
			final String ptpDate, final String state, final String tos, final double principlE_OVERDUE,
			final double interesT_OVERDUE, final double chargE_OVERDUE, final double totaL_OVERDUE_AMT,
			final String depositAccountNumber, final String depositBankName, final String depositBankBranch,
			final String legalAndSettlementStatus) {
		// Takes the first constructor's parameters in the same leading order, then the overdue
		// amounts, then the deposit fields. The dm ids, pool and deposit flags, penaL_PENDING,
		// emI_OD_AMT and latestPTPAmount stay null, and currenT_POS stays 0.0.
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
		// The total is stored as given and never derived from the other three. Principal 1000,
		// interest 200 and charge 50 passed with a total of 0 keep a total of 0.
		this.totaL_OVERDUE_AMT = totaL_OVERDUE_AMT;
		this.depositAccountNumber = depositAccountNumber;
		this.depositBankName = depositBankName;
		this.depositBankBranch = depositBankBranch;
		this.legalAndSettlementStatus = legalAndSettlementStatus;
	}

	/**
	 * Instantiates a new account details.
	 *
	 * @param accountNo
	 *            the account no
	 * @param address
	 *            the address
	 * @param area
	 *            the area
	 * @param city
	 *            the city
	 * @param contractId
	 *            the contract id
	 * @param currentBucket
	 *            the current bucket
	 * @param currentDPD
	 *            the current DPD
	 * @param customerName
	 *            the customer name
	 * @param eMailId
	 *            the e mail id
	 * @param emiAmount
	 *            the emi amount
	 * @param dmConsumerId
	 *            the dm consumer id
	 * @param dmAccountId
	 *            the dm account id
	 * @param id
	 *            the id
	 * @param mobileNo
	 *            the mobile no
	 * @param monthStartingBucket
	 *            the month starting bucket
	 * @param pos
	 *            the pos
	 * @param productName
	 *            the product name
	 * @param ptpAmount
	 *            the ptp amount
	 * @param ptpDate
	 *            the ptp date
	 * @param state
	 *            the state
	 * @param tos
	 *            the tos
	 * @param depositAccountNumber
	 *            the deposit account number
	 * @param depositBankName
	 *            the deposit bank name
	 * @param legalAndSettlementStatus
	 *            the legal and settlement status
	 * @param depositBankBranch
	 *            the deposit bank branch
	 * @param isPoolAccount
	 *            the is pool account
	 * @param isDepositAccount
	 *            the is deposit account
	 * @param principlE_OVERDUE
	 *            the principl e_ overdue
	 * @param interesT_OVERDUE
	 *            the interes t_ overdue
	 * @param chargE_OVERDUE
	 *            the charg e_ overdue
	 * @param totaL_OVERDUE_AMT
	 *            the tota l_ overdu e_ amt
	 * @param penaL_PENDING
	 *            the penal pending
	 * @param currenT_POS
	 *            the current POS
	 * @param emI_OD_AMT
	 *            the emi od amt
	 * @param latestPTPAmount
	 *            the latest PTP amount
	 */
	public AccountDetails(final String accountNo, final String address, final String area, final String city,
			final String contractId, final String currentBucket, final String currentDPD, final String customerName,
			final String eMailId, final double emiAmount, final String dmConsumerId, final String dmAccountId,
			final String id, final String mobileNo, final String monthStartingBucket, final float pos,
			final String productName, final double ptpAmount, final String ptpDate, final String state,
			final String tos, final String depositAccountNumber, final String depositBankName,
			final String legalAndSettlementStatus, final String depositBankBranch, final String isPoolAccount,
			final String isDepositAccount, final double principlE_OVERDUE, final double interesT_OVERDUE,
			final double chargE_OVERDUE, final double totaL_OVERDUE_AMT, final String penaL_PENDING,
			final double currenT_POS, final String emI_OD_AMT, final String latestPTPAmount) {
		// The parameter order differs from the other constructors. dmConsumerId and dmAccountId
		// come right after emiAmount, the deposit fields come before the overdue amounts, and
		// legalAndSettlementStatus precedes depositBankBranch. Most parameters are Strings, so a
		// call copied from another overload still compiles with values landing in the wrong
		// fields.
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
		this.currenT_POS = currenT_POS;
		this.emI_OD_AMT = emI_OD_AMT;
		this.latestPTPAmount = latestPTPAmount;
	}

	/**
	 * Gets the account no.
	 *
	 * @return the account no
	 */
	public String getAccountNo() {
		return accountNo;
	}

	/**
	 * Gets the address.
	 *
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * Gets the agreement id.
	 *
	 * @return the agreement id
	 */
	public String getAgreementId() {
		return agreementId;
	}

	/**
	 * @return the alternateAddress
	 */
	public String getAlternateAddress() {
		return alternateAddress;
	}

	/**
	 * @return the alternateMobileNumber
	 */
	public String getAlternateMobileNumber() {
		return alternateMobileNumber;
	}

	/**
	 * Gets the area.
	 *
	 * @return the area
	 */
	public String getArea() {
		return area;
	}

	/**
	 * @return the bounceCharges
	 */
	public String getBounceCharges() {
		return bounceCharges;
	}

	/**
	 * Gets the centre ID.
	 *
	 * @return the centreID
	 */
	public String getCentreID() {
		return centreID;
	}

	/**
	 * @param centreID
	 *            the centreID to set
	 */
	public void setCentreID(final String centreID) {
		this.centreID = centreID;
	}

	/**
	 * Gets the centre name.
	 *
	 * @return the centreName
	 */
	public String getCentreName() {
		return centreName;
	}

	/**
	 * @param centreName
	 *            the centreName to set
	 */
	public void setCentreName(final String centreName) {
		this.centreName = centreName;
	}

	/**
	 * Gets the charg e_ overdue.
	 *
	 * @return the charg e_ overdue
	 */
	public double getChargE_OVERDUE() {
		return chargE_OVERDUE;
	}

	/**
	 * Gets the city.
	 *
	 * @return the city
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @return the consumerId
	 */
	public String getConsumerId() {
		return consumerId;
	}

	/**
	 * Gets the contract id.
	 *
	 * @return the contract id
	 */
	public String getContractId() {
		return contractId;
	}

	/**
	 * Gets the current POS.
	 *
	 * @return the current POS
	 */
	public double getCurrenT_POS() {
		return currenT_POS;
	}

	/**
	 * Gets the current bucket.
	 *
	 * @return the current bucket
	 */
	public String getCurrentBucket() {
		return currentBucket;
	}

	/**
	 * Gets the current DPD.
	 *
	 * @return the current DPD
	 */
	public String getCurrentDPD() {
		return currentDPD;
	}

	/**
	 * Gets the customer name.
	 *
	 * @return the customer name
	 */
	public String getCustomerName() {
		return customerName;
	}

	/**
	 * Gets the customername.
	 *
	 * @return the customername
	 */
	public String getCustomername() {
		// customername and customerName are two distinct fields with their own accessors. Setting
		// one leaves the other unchanged, and toString prints only customerName.
		return customername;
	}

	/**
	 * Gets the deposit account number.
	 *
	 * @return the deposit account number
	 */
	public String getDepositAccountNumber() {
		return depositAccountNumber;
	}

	/**
	 * Gets the deposit bank branch.
	 *
	 * @return the deposit bank branch
	 */
	public String getDepositBankBranch() {
		return depositBankBranch;
	}

	/**
	 * Gets the deposit bank name.
	 *
	 * @return the deposit bank name
	 */
	public String getDepositBankName() {
		return depositBankName;
	}

	/**
	 * Gets the dm account id.
	 *
	 * @return the dm account id
	 */
	public String getDmAccountId() {
		return dmAccountId;
	}

	/**
	 * Gets the dm consumer id.
	 *
	 * @return the dm consumer id
	 */
	public String getDmConsumerId() {
		return dmConsumerId;
	}

	/**
	 * Gets the emi od amt.
	 *
	 * @return the emi od amt
	 */
	public String getEmI_OD_AMT() {
		return emI_OD_AMT;
	}

	/**
	 * Gets the emi amount.
	 *
	 * @return the emi amount
	 */
	public double getEmiAmount() {
		return emiAmount;
	}

	/**
	 * @return the groupID
	 */
	public String getGroupID() {
		return groupID;
	}

	/**
	 * @param groupID
	 *            the groupID to set
	 */
	public void setGroupID(final String groupID) {
		this.groupID = groupID;
	}

	/**
	 * @return the groupName
	 */
	public String getGroupName() {
		return groupName;
	}

	/**
	 * @param groupName
	 *            the groupName to set
	 */
	public void setGroupName(final String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Gets the id.
	 *
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Gets the interes t_ overdue.
	 *
	 * @return the interes t_ overdue
	 */
	public double getInteresT_OVERDUE() {
		return interesT_OVERDUE;
	}

	/**
	 * Gets the checks if is deposit account.
	 *
	 * @return the checks if is deposit account
	 */
	public String getIsDepositAccount() {
		// The flag is kept as raw text, and no truth value is derived from it here.
		return isDepositAccount;
	}

	/**
	 * Gets the checks if is pool account.
	 *
	 * @return the checks if is pool account
	 */
	public String getIsPoolAccount() {
		return isPoolAccount;
	}

	/**
	 * Gets the latest PTP amount.
	 *
	 * @return the latest PTP amount
	 */
	public String getLatestPTPAmount() {
		return latestPTPAmount;
	}

	/**
	 * Gets the legal and settlement status.
	 *
	 * @return the legal and settlement status
	 */
	public String getLegalAndSettlementStatus() {
		return legalAndSettlementStatus;
	}

	/**
	 * Gets the mobile no.
	 *
	 * @return the mobile no
	 */
	public String getMobileNo() {
		return mobileNo;
	}

	/**
	 * Gets the month starting bucket.
	 *
	 * @return the month starting bucket
	 */
	public String getMonthStartingBucket() {
		return monthStartingBucket;
	}

	/**
	 * @return the officeAddress
	 */
	public String getOfficeAddress() {
		return officeAddress;
	}

	/**
	 * @return the officeMobileNumber
	 */
	public String getOfficeMobileNumber() {
		return officeMobileNumber;
	}

	/**
	 * Gets the penal pending.
	 *
	 * @return the penal pending
	 */
	public String getPenaL_PENDING() {
		return penaL_PENDING;
	}

	/**
	 * Gets the pos.
	 *
	 * @return the pos
	 */
	public float getPos() {
		return pos;
	}

	/**
	 * Gets the principl e_ overdue.
	 *
	 * @return the principl e_ overdue
	 */
	public double getPrinciplE_OVERDUE() {
		// The accessor spelling mirrors the field name exactly. Under JavaBeans naming,
		// getPrinciplE_OVERDUE maps to the property principlE_OVERDUE, so renaming the field or
		// the accessor alone changes the property name.
		return principlE_OVERDUE;
	}

	/**
	 * @return the productFlag
	 */
	public String getProductFlag() {
		return productFlag;
	}

	/**
	 * @param productFlag
	 *            the productFlag to set
	 */
	public void setProductFlag(final String productFlag) {
		this.productFlag = productFlag;
	}

	/**
	 * Gets the product name.
	 *
	 * @return the product name
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * Gets the ptp amount.
	 *
	 * @return the ptp amount
	 */
	public double getPtpAmount() {
		return ptpAmount;
	}

	/**
	 * Gets the ptp date.
	 *
	 * @return the ptp date
	 */
	public String getPtpDate() {
		return ptpDate;
	}

	/**
	 * Gets the state.
	 *
	 * @return the state
	 */
	public String getState() {
		return state;
	}

	/**
	 * Gets the tos.
	 *
	 * @return the tos
	 */
	public String getTos() {
		return tos;
	}

	/**
	 * Gets the tota l_ overdu e_ amt.
	 *
	 * @return the tota l_ overdu e_ amt
	 */
	public double getTotaL_OVERDUE_AMT() {
		return totaL_OVERDUE_AMT;
	}

	/**
	 * Gets the e mail id.
	 *
	 * @return the e mail id
	 */
	public String geteMailId() {
		// The lower-case e after get keeps the JavaBeans property name as eMailId. Renaming this
		// accessor to getEMailId would turn that property into EMailId.
		return eMailId;
	}

	/**
	 * Sets the account no.
	 *
	 * @param accountNo
	 *            the new account no
	 */
	public void setAccountNo(final String accountNo) {
		this.accountNo = accountNo;
	}

	/**
	 * Sets the address.
	 *
	 * @param address
	 *            the new address
	 */
	public void setAddress(final String address) {
		this.address = address;
	}

	/**
	 * Sets the agreement id.
	 *
	 * @param agreementId
	 *            the agreementId to set
	 */
	public void setAgreementId(final String agreementId) {
		this.agreementId = agreementId;
	}

	/**
	 * @param alternateAddress
	 *
	 *            the alternateAddress to set
	 */
	public void setAlternateAddress(final String alternateAddress) {
		this.alternateAddress = alternateAddress;
	}

	/**
	 * @param alternateMobileNumber
	 *            the alternateMobileNumber to set
	 */
	public void setAlternateMobileNumber(final String alternateMobileNumber) {
		this.alternateMobileNumber = alternateMobileNumber;
	}

	/**
	 * Sets the area.
	 *
	 * @param area
	 *            the new area
	 */
	public void setArea(final String area) {
		this.area = area;
	}

	/**
	 * @param bounceCharges
	 *
	 *            the bounceCharges to set
	 */
	public void setBounceCharges(final String bounceCharges) {
		this.bounceCharges = bounceCharges;
	}

	/**
	 * Sets the charg e_ overdue.
	 *
	 * @param chargE_OVERDUE
	 *            the new charg e_ overdue
	 */
	public void setChargE_OVERDUE(final double chargE_OVERDUE) {
		this.chargE_OVERDUE = chargE_OVERDUE;
	}

	/**
	 * Sets the city.
	 *
	 * @param city
	 *            the new city
	 */
	public void setCity(final String city) {
		this.city = city;
	}

	/**
	 * @param consumerId
	 *            the consumerId to set
	 */
	public void setConsumerId(final String consumerId) {
		this.consumerId = consumerId;
	}

	/**
	 * Sets the contract id.
	 *
	 * @param contractId
	 *            the new contract id
	 */
	public void setContractId(final String contractId) {
		this.contractId = contractId;
	}

	/**
	 * Sets the current POS.
	 *
	 * @param currenT_POS
	 *            the new current POS
	 */
	public void setCurrenT_POS(final double currenT_POS) {
		this.currenT_POS = currenT_POS;
	}

	/**
	 * Sets the current bucket.
	 *
	 * @param currentBucket
	 *            the new current bucket
	 */
	public void setCurrentBucket(final String currentBucket) {
		this.currentBucket = currentBucket;
	}

	/**
	 * Sets the current DPD.
	 *
	 * @param currentDPD
	 *            the new current DPD
	 */
	public void setCurrentDPD(final String currentDPD) {
		this.currentDPD = currentDPD;
	}

	/**
	 * Sets the customer name.
	 *
	 * @param customerName
	 *            the new customer name
	 */
	public void setCustomerName(final String customerName) {
		this.customerName = customerName;
	}

	/**
	 * Sets the customername.
	 *
	 * @param customername
	 *            the customername to set
	 */
	public void setCustomername(final String customername) {
		this.customername = customername;
	}

	/**
	 * Sets the deposit account number.
	 *
	 * @param depositAccountNumber
	 *            the new deposit account number
	 */
	public void setDepositAccountNumber(final String depositAccountNumber) {
		this.depositAccountNumber = depositAccountNumber;
	}

	/**
	 * Sets the deposit bank branch.
	 *
	 * @param depositBankBranch
	 *            the new deposit bank branch
	 */
	public void setDepositBankBranch(final String depositBankBranch) {
		this.depositBankBranch = depositBankBranch;
	}

	/**
	 * Sets the deposit bank name.
	 *
	 * @param depositBankName
	 *            the new deposit bank name
	 */
	public void setDepositBankName(final String depositBankName) {
		this.depositBankName = depositBankName;
	}

	/**
	 * Sets the dm account id.
	 *
	 * @param dmAccountId
	 *            the dmAccountId to set
	 */
	public void setDmAccountId(final String dmAccountId) {
		this.dmAccountId = dmAccountId;
	}

	/**
	 * Sets the dm consumer id.
	 *
	 * @param dmConsumerId
	 *            the dmConsumerId to set
	 */
	public void setDmConsumerId(final String dmConsumerId) {
		this.dmConsumerId = dmConsumerId;
	}

	/**
	 * Sets the emi od amt.
	 *
	 * @param emI_OD_AMT
	 *            the new emi od amt
	 */
	public void setEmI_OD_AMT(final String emI_OD_AMT) {
		this.emI_OD_AMT = emI_OD_AMT;
	}

	/**
	 * Sets the emi amount.
	 *
	 * @param emiAmount
	 *            the new emi amount
	 */
	public void setEmiAmount(final double emiAmount) {
		this.emiAmount = emiAmount;
	}

	/**
	 * Sets the id.
	 *
	 * @param id
	 *            the new id
	 */
	public void setId(final String id) {
		this.id = id;
	}

	/**
	 * Sets the interes t_ overdue.
	 *
	 * @param interesT_OVERDUE
	 *            the new interes t_ overdue
	 */
	public void setInteresT_OVERDUE(final double interesT_OVERDUE) {
		this.interesT_OVERDUE = interesT_OVERDUE;
	}

	/**
	 * Sets the checks if is deposit account.
	 *
	 * @param isDepositAccount
	 *            the new checks if is deposit account
	 */
	public void setIsDepositAccount(final String isDepositAccount) {
		this.isDepositAccount = isDepositAccount;
	}

	/**
	 * Sets the checks if is pool account.
	 *
	 * @param isPoolAccount
	 *            the new checks if is pool account
	 */
	public void setIsPoolAccount(final String isPoolAccount) {
		this.isPoolAccount = isPoolAccount;
	}

	/**
	 * Sets the latest PTP amount.
	 *
	 * @param latestPTPAmount
	 *            the latestPTPAmount to set
	 */
	public void setLatestPTPAmount(final String latestPTPAmount) {
		this.latestPTPAmount = latestPTPAmount;
	}

	/**
	 * Sets the legal and settlement status.
	 *
	 * @param legalAndSettlementStatus
	 *            the new legal and settlement status
	 */
	public void setLegalAndSettlementStatus(final String legalAndSettlementStatus) {
		this.legalAndSettlementStatus = legalAndSettlementStatus;
	}

	/**
	 * Sets the mobile no.
	 *
	 * @param mobileNo
	 *            the new mobile no
	 */
	public void setMobileNo(final String mobileNo) {
		this.mobileNo = mobileNo;
	}

	/**
	 * Sets the month starting bucket.
	 *
	 * @param monthStartingBucket
	 *            the new month starting bucket
	 */
	public void setMonthStartingBucket(final String monthStartingBucket) {
		this.monthStartingBucket = monthStartingBucket;
	}

	/**
	 * @param officeAddress
	 *
	 *            the officeAddress to set
	 */
	public void setOfficeAddress(final String officeAddress) {
		this.officeAddress = officeAddress;
	}

	/**
	 * @param officeMobileNumber
	 *            the officeMobileNumber to set
	 */
	public void setOfficeMobileNumber(final String officeMobileNumber) {
		this.officeMobileNumber = officeMobileNumber;
	}

	/**
	 * Sets the penal pending.
	 *
	 * @param penaL_PENDING
	 *            the penaL_PENDING to set
	 */
	public void setPenaL_PENDING(final String penaL_PENDING) {
		this.penaL_PENDING = penaL_PENDING;
	}

	/**
	 * Sets the pos.
	 *
	 * @param pos
	 *            the new pos
	 */
	public void setPos(final float pos) {
		this.pos = pos;
	}

	/**
	 * Sets the principl e_ overdue.
	 *
	 * @param principlE_OVERDUE
	 *            the new principl e_ overdue
	 */
	public void setPrinciplE_OVERDUE(final double principlE_OVERDUE) {
		this.principlE_OVERDUE = principlE_OVERDUE;
	}

	/**
	 * Sets the product name.
	 *
	 * @param productName
	 *            the new product name
	 */
	public void setProductName(final String productName) {
		this.productName = productName;
	}

	/**
	 * Sets the ptp amount.
	 *
	 * @param ptpAmount
	 *            the new ptp amount
	 */
	public void setPtpAmount(final double ptpAmount) {
		this.ptpAmount = ptpAmount;
	}

	/**
	 * Sets the ptp date.
	 *
	 * @param ptpDate
	 *            the new ptp date
	 */
	public void setPtpDate(final String ptpDate) {
		this.ptpDate = ptpDate;
	}

	/**
	 * Sets the state.
	 *
	 * @param state
	 *            the new state
	 */
	public void setState(final String state) {
		this.state = state;
	}

	/**
	 * Sets the tos.
	 *
	 * @param tos
	 *            the new tos
	 */
	public void setTos(final String tos) {
		this.tos = tos;
	}

	/**
	 * Sets the tota l_ overdu e_ amt.
	 *
	 * @param totaL_OVERDUE_AMT
	 *            the new tota l_ overdu e_ amt
	 */
	public void setTotaL_OVERDUE_AMT(final double totaL_OVERDUE_AMT) {
		this.totaL_OVERDUE_AMT = totaL_OVERDUE_AMT;
	}

	/**
	 * Sets the e mail id.
	 *
	 * @param eMailId
	 *            the new e mail id
	 */
	public void seteMailId(final String eMailId) {
		this.eMailId = eMailId;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The builder is threaded by hand. Each appendCharSequence call takes a value and a
		// closing quote, and its last argument is the label that opens the next field. Adding,
		// removing or moving a field therefore means editing the neighbouring call's label as
		// well.
		final StringBuilder builder = HelperUtils.newStringBuilder("AccountDetails{accountNo='");
		HelperUtils.appendCharSequence(builder, accountNo, '\'', ", address='");
		HelperUtils.appendCharSequence(builder, address, '\'', ", area='");
		HelperUtils.appendCharSequence(builder, area, '\'', ", city='");
		HelperUtils.appendCharSequence(builder, city, '\'', ", contractId='");
		HelperUtils.appendCharSequence(builder, contractId, '\'', ", currentBucket=");
		// currentBucket, monthStartingBucket and tos print without quotes although they are
		// Strings. A null one prints as "null".
		builder.append(currentBucket);
		builder.append(", currentDPD='");
		HelperUtils.appendCharSequence(builder, currentDPD, '\'', ", customerName='");
		HelperUtils.appendCharSequence(builder, customerName, '\'', ", eMailId='");
		HelperUtils.appendCharSequence(builder, eMailId, '\'', ", emiAmount=");
		// Doubles print through Double.toString: 2500 shows as 2500.0, and ten million shows as
		// 1.0E7.
		builder.append(emiAmount);
		builder.append(", dmConsumerId='");
		HelperUtils.appendCharSequence(builder, dmConsumerId, '\'', ", dmAccountId='");
		HelperUtils.appendCharSequence(builder, dmAccountId, '\'', ", id='");
		HelperUtils.appendCharSequence(builder, id, '\'', ", mobileNo='");
		HelperUtils.appendCharSequence(builder, mobileNo, '\'', ", monthStartingBucket=");
		builder.append(monthStartingBucket);
		builder.append(", pos=");
		builder.append(pos);
		builder.append(", productName='");
		HelperUtils.appendCharSequence(builder, productName, '\'', ", ptpAmount=");
		builder.append(ptpAmount);
		builder.append(", ptpDate='");
		HelperUtils.appendCharSequence(builder, ptpDate, '\'', ", state='");
		HelperUtils.appendCharSequence(builder, state, '\'', ", tos=");
		builder.append(tos);
		builder.append(", depositAccountNumber='");
		HelperUtils.appendCharSequence(builder, depositAccountNumber, '\'', ", depositBankName='");
		HelperUtils.appendCharSequence(builder, depositBankName, '\'', ", legalAndSettlementStatus='");
		HelperUtils.appendCharSequence(builder, legalAndSettlementStatus, '\'', ", depositBankBranch='");
		HelperUtils.appendCharSequence(builder, depositBankBranch, '\'', ", isPoolAccount='");
		HelperUtils.appendCharSequence(builder, isPoolAccount, '\'', ", isDepositAccount='");
		HelperUtils.appendCharSequence(builder, isDepositAccount, '\'', ", principlE_OVERDUE=");
		builder.append(principlE_OVERDUE);
		builder.append(", interesT_OVERDUE=");
		builder.append(interesT_OVERDUE);
		builder.append(", chargE_OVERDUE=");
		builder.append(chargE_OVERDUE);
		builder.append(", totaL_OVERDUE_AMT=");
		builder.append(totaL_OVERDUE_AMT);
		builder.append(", penaL_PENDING='");
		// currenT_POS is a double but printed inside quotes. The label ends in "='" and the quote
		// is closed by hand after the number, giving for example currenT_POS='1500.0'.
		HelperUtils.appendCharSequence(builder, penaL_PENDING, '\'', ", currenT_POS='");
		builder.append(currenT_POS);
		builder.append('\'');
		builder.append(", emI_OD_AMT='");
		HelperUtils.appendCharSequence(builder, emI_OD_AMT, '\'', ", latestPTPAmount='");
		// This is the last field. The helper's return value is the whole text, so nothing may be
		// appended after this call.
		return HelperUtils.appendTwoChars(builder, latestPTPAmount, '\'', '}');
	}

}
