/*
 * Holds one receipt record as a serializable bean: amounts, batch and collector identity, customer
 * details, nested payment objects and receipt numbers. It can be built in one step through the
 * 21-argument constructor, or created empty through the no-argument constructor and then filled
 * with setters. Accessors store and return values without checks or copies, and toString renders
 * every field in declaration order as a single line.
 */
package com.solvavel.e2e.pojo;

import java.io.Serializable;
import java.util.List;

public class MyReceiptsDetails implements Serializable {
	/**
	 * Fixed at 1 so serialized forms stay readable across compatible edits; changing it makes
	 * previously serialized instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primitive int: an unset amount reads as 0, never null, and cannot hold fractions, while
	 * emiAmount is kept as text.
	 */
	private int amount;

	/**
	 * Also primitive, so a batchId of 0 cannot be told apart from one that was never set.
	 */
	private int batchId;
	private String collectorCode;
	private String collectorId;
	private String collectorName;
	private List<ContractPaymentDoc> contractPaymentDocs;
	
	private String customerAccountNo;
	private String customerName;
	/**
	 * The field, getter and setter all use the spelling donarAddress while the type is
	 * DonorAddress, so any mapping by property name must use donarAddress.
	 */
	private DonorAddress donarAddress;
	private String emiAmount;
	private String id;
	private PaymentBasic paymentBasic;
	private String paymentBatch;
	
	private PaymentDenominationDetails paymentDenominationDetailsInfo;
	private PaymentOtherCharges paymentOtherChargesInfo;
	private String paymentStatus;
	
	private String physicalReceiptNo;
	private String product;
	private String receiptDate;
	private String receiptNo;
	private String receivedAtAgency;
	
	/**
	 * Arguments are positional and many share the type String, so swapping two of them, say
	 * collectorCode and collectorId, still compiles but stores values in the wrong fields. The
	 * list and nested objects are kept as given, not copied.
	 */
	public MyReceiptsDetails(int amount, int batchId, String collectorCode, String collectorId, String collectorName,
			List<ContractPaymentDoc> contractPaymentDocs, String customerAccountNo, String customerName,
			DonorAddress donarAddress, String emiAmount, String id, PaymentBasic paymentBasic, String paymentBatch,
			PaymentDenominationDetails paymentDenominationDetailsInfo,
			PaymentOtherCharges paymentOtherChargesInfo, String paymentStatus, String physicalReceiptNo, String product,
			String receiptDate, String receiptNo, String receivedAtAgency) {
		super();
		this.amount = amount;
		this.batchId = batchId;
		this.collectorCode = collectorCode;
		this.collectorId = collectorId;
		this.collectorName = collectorName;
		this.contractPaymentDocs = contractPaymentDocs;
		this.customerAccountNo = customerAccountNo;
		this.customerName = customerName;
		this.donarAddress = donarAddress;
		this.emiAmount = emiAmount;
		this.id = id;
		this.paymentBasic = paymentBasic;
		this.paymentBatch = paymentBatch;
		this.paymentDenominationDetailsInfo = paymentDenominationDetailsInfo;
		this.paymentOtherChargesInfo = paymentOtherChargesInfo;
		this.paymentStatus = paymentStatus;
		this.physicalReceiptNo = physicalReceiptNo;
		this.product = product;
		this.receiptDate = receiptDate;
		this.receiptNo = receiptNo;
		this.receivedAtAgency = receivedAtAgency;
	}

	public int getAmount() {
		return amount;
	}

	public int getBatchId() {
		return batchId;
	}

	public String getCollectorCode() {
		return collectorCode;
	}

	public String getCollectorId() {
		return collectorId;
	}

	public String getCollectorName() {
		return collectorName;
	}

	/**
	 * Returns the held list reference, so edits made through it change this record.
	 */
	public List<ContractPaymentDoc> getContractPaymentDocs() {
		return contractPaymentDocs;
	}

	public String getCustomerAccountNo() {
		return customerAccountNo;
	}

	public String getCustomerName() {
		return customerName;
	}

	public DonorAddress getDonarAddress() {
		return donarAddress;
	}

	public String getEmiAmount() {
		return emiAmount;
	}

	public String getId() {
		return id;
	}

	public PaymentBasic getPaymentBasic() {
		return paymentBasic;
	}

	public String getPaymentBatch() {
		return paymentBatch;
	}

	public PaymentDenominationDetails getPaymentDenominationDetailsInfo() {
		return paymentDenominationDetailsInfo;
	}

	public PaymentOtherCharges getPaymentOtherChargesInfo() {
		return paymentOtherChargesInfo;
	}

	public String getPaymentStatus() {
		return paymentStatus;
	}

	public String getPhysicalReceiptNo() {
		return physicalReceiptNo;
	}

	public String getProduct() {
		return product;
	}

	public String getReceiptDate() {
		return receiptDate;
	}

	public String getReceiptNo() {
		return receiptNo;
	}

	public String getReceivedAtAgency() {
		return receivedAtAgency;
	}

	/**
	 * Setters overwrite without validation, so a negative or zero amount is stored as is.
	 */
	public void setAmount(int amount) {
		this.amount = amount;
	}

	public void setBatchId(int batchId) {
		this.batchId = batchId;
	}

	public void setCollectorCode(String collectorCode) {
		this.collectorCode = collectorCode;
	}

	public void setCollectorId(String collectorId) {
		this.collectorId = collectorId;
	}

	public void setCollectorName(String collectorName) {
		this.collectorName = collectorName;
	}

	/**
	 * Stores the caller's list reference, so later changes to that list show up in this record and
	 * in toString.
	 */
	public void setContractPaymentDocs(List<ContractPaymentDoc> contractPaymentDocs) {
		this.contractPaymentDocs = contractPaymentDocs;
	}

	public void setCustomerAccountNo(String customerAccountNo) {
		this.customerAccountNo = customerAccountNo;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public void setDonarAddress(DonorAddress donarAddress) {
		this.donarAddress = donarAddress;
	}

	public void setEmiAmount(String emiAmount) {
		this.emiAmount = emiAmount;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPaymentBasic(PaymentBasic paymentBasic) {
		this.paymentBasic = paymentBasic;
	}

	public void setPaymentBatch(String paymentBatch) {
		this.paymentBatch = paymentBatch;
	}

	public void setPaymentDenominationDetailsInfo(PaymentDenominationDetails paymentDenominationDetailsInfo) {
		this.paymentDenominationDetailsInfo = paymentDenominationDetailsInfo;
	}

	public void setPaymentOtherChargesInfo(PaymentOtherCharges paymentOtherChargesInfo) {
		this.paymentOtherChargesInfo = paymentOtherChargesInfo;
	}

	public void setPaymentStatus(String paymentStatus) {
		this.paymentStatus = paymentStatus;
	}

	public void setPhysicalReceiptNo(String physicalReceiptNo) {
		this.physicalReceiptNo = physicalReceiptNo;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public void setReceiptDate(String receiptDate) {
		this.receiptDate = receiptDate;
	}

	public void setReceiptNo(String receiptNo) {
		this.receiptNo = receiptNo;
	}

	public void setReceivedAtAgency(String receivedAtAgency) {
		this.receivedAtAgency = receivedAtAgency;
	}

	@Override
	public String toString() {
		// Each append of an object goes through String.valueOf, so null fields print as null, and
		// nested objects and the list print through their own toString. For example, amount 500
		// and batchId 7 with nothing else set give "MyReceiptsDetails [amount=500, batchId=7,
		// collectorCode=null, ...".
		return new StringBuilder("MyReceiptsDetails [amount=").append(this.amount).append(", batchId=").append(this.batchId)
				.append(", collectorCode=").append(this.collectorCode).append(", collectorId=").append(this.collectorId)
				.append(", collectorName=").append(this.collectorName).append(", contractPaymentDocs=")
				.append(this.contractPaymentDocs).append(", customerAccountNo=").append(this.customerAccountNo)
				.append(", customerName=").append(this.customerName).append(", donarAddress=").append(this.donarAddress)
				.append(", emiAmount=").append(this.emiAmount).append(", id=").append(this.id).append(", paymentBasic=")
				.append(this.paymentBasic).append(", paymentBatch=").append(this.paymentBatch)
				.append(", paymentDenominationDetailsInfo=").append(this.paymentDenominationDetailsInfo)
				.append(", paymentOtherChargesInfo=").append(this.paymentOtherChargesInfo).append(", paymentStatus=")
				.append(this.paymentStatus).append(", physicalReceiptNo=").append(this.physicalReceiptNo).append(", product=")
				.append(this.product).append(", receiptDate=").append(this.receiptDate).append(", receiptNo=").append(this.receiptNo)
				.append(", receivedAtAgency=").append(this.receivedAtAgency).append("]").toString();
	}

	/**
	 * Leaves every reference field null and both ints at 0, so the setters are the only way to
	 * fill an instance made this way.
	 */
	public MyReceiptsDetails() {}

	/**
	 * Static accessor for the constant, which is always 1L and does not depend on any instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
