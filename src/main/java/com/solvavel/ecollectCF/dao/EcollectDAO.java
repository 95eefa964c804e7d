/*
 * Keeps the collection app's working data in local SQLite tables and reads it back: allocated
 * accounts and receipt numbers, account details, receipt details with cash or cheque payment,
 * payment documents, feedback trails, disposition codes, PTP times and per-user limits. Store
 * methods build ContentValues, encrypting most personal and money fields with
 * EncryptorDecryptor.encryptorMethod, and pass them to insertData or updateData. Fetch methods run
 * rawQuery, walk the cursor and hand each row to a private convertCursorTo helper that decrypts
 * with decryptorMethod, so each column must be read with the same encrypted or plain choice it was
 * written with. All methods share the one database returned by BaseDAO's getDB(), and the class is
 * reached through getInstance. Exceptions are mostly caught: writes then report false, and reads
 * return whatever was filled before the failure.
 */
package com.solvavel.ecollectCF.dao;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solvavel.commons.pojo.User;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.enums.RelationWithCustomer;
import com.solvavel.ecollectCF.helper.EncryptorDecryptor;
import com.solvavel.ecollectCF.pojo.AccountAllocated;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.AccountFeedback;
import com.solvavel.ecollectCF.pojo.Cash;
import com.solvavel.ecollectCF.pojo.Cheque;
import com.solvavel.ecollectCF.pojo.ContractPaymentDoc;
import com.solvavel.ecollectCF.pojo.CustomFileType;
import com.solvavel.ecollectCF.pojo.MaxLimit;
import com.solvavel.ecollectCF.pojo.OfflineTrailData;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.ReceiptDetails;
import com.solvavel.ecollectCF.pojo.ReceiptPerDay;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.ecollectCF.pojo.UpdateFeedback;
import com.solvavel.ecollectCF.pojo.grouploantrail.AccountGroupListDetails;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds no per-call state; the SQL strings below are shared by the fetch and delete methods, and
 * the one static instance is created by getInstance.
 */
public class EcollectDAO extends BaseDAO {

	private final String TAG = EcollectDAO.class.getSimpleName();

	/**
	 * Reads the rows written by storeAccountNumbersAllocated, which stores the user name exactly
	 * as passed, so the bound name must use the same case.
	 */
	private final String FETCH_ACCOUNT_NUMBERS = "SELECT * FROM AccountsAllocated WHERE AgentUserName =? ";
	/**
	 * storeReceiptNumbersAllocated writes AgentUserName lowercased, so the user name bound here
	 * has to be lowercased as well to match; status is compared against the enum's toString text
	 * that the store side writes.
	 */
	private final String FETCH_RECEIPT_NUMBERS_BY_STATUS = "SELECT * FROM ReceiptsAllocated where status =?  AND AgentUserName =? ";

	/**
	 * Has no WHERE clause, so getPTPTimeandDate returns the ptptime of every TodaysPTP row,
	 * whoever the user is.
	 */
	private final String FETCH_PTPTIME_BY_USER = "SELECT ptptime FROM TodaysPTP";
	/**
	 * Returns one dispcode per row stored by storedispCodedata under the given group name.
	 */
	private final String FETCH_DISP_GROUP = "SELECT dispcode FROM DispositionTable where dispGroup =? ";
	/**
	 * Only the first row written by storedispCodedata carries dispGroupJson; the other rows return
	 * null in this column.
	 */
	private final String FETCH_DISP_CODE_JSON = "SELECT dispGroupJson FROM DispositionTable";
	private final String FETCH_ADDRESS_TYPE_JSON = "SELECT addressTypeJson FROM AddressTypeTable";
	private final String FETCH_DOCUMENT_TYPE_JSON = "SELECT DocumentJson FROM DocumentTypeTable";
	/**
	 * storeLoginDate appends a row per call, so one user can have several matching rows here.
	 */
	private final String FETCH_DATE_BY_USER = "SELECT * FROM DateTable where AgentUserName =? ";
	
	private final String FETCH_RECEIPT_DETAILS_BY_RECEIPTNO = "SELECT * FROM ReceiptDetails where ReceiptNumber =? ";
	private final String FETCH_PAYMENT_DOCS_BY_RECEIPTNO = "SELECT * FROM PaymentDocs where ReceiptNumber =? ";
	private final String FETCH_PAYMENT_DENOMINATIONS_BY_RECEIPTNO = "SELECT * FROM PaymentDenominations where ReceiptNumber =? ";
	private final String FETCH_PAYMENT_EXTRA_CHARGES_BY_RECEIPTNO = "SELECT * FROM OtherCharges where ReceiptNumber =? ";
	/**
	 * This and the two constants after it are only WHERE fragments for SQLiteDatabase.delete
	 * through deleteData, not full statements.
	 */
	private final String DELETE_RECEIPTDETAILS_BY_RECEIPTNO = "ReceiptNumber =?;";
	private final String DELETE_PTP_TIME =  "ptptime =?;";
	private final String DELETE_TOKEN =  "AgentUserName"+"=?;";
	
	/**
	 * Feedback rows are keyed by the millisecond timestamp that insertFeedback writes into
	 * AccountNumber, so the value bound here is that timestamp text.
	 */
	private final String FETCH_FEEDBACKS_BY_ACCOUNTNO = "SELECT * FROM Feedbacks where AccountNumber =? ";
	private final String FETCH_FEEDBACKS = "SELECT * FROM Feedbacks";
	private final String DELETE_FEEDBACKS_BY_ACCOUNTNO = "AccountNumber =?;";

	private final String FETCH_ACCOUNT_BY_ACCOUNT_NO = "Select * FROM AccountDetails where AccountNumber =? ";
	
	/**
	 * getAccountDetailsBasedOnGroupId binds its groupId argument to this centerId placeholder.
	 */
	private final String FETCH_ACCOUNT_BY_CENTER_ID = "Select * FROM AccountDetails where centerId =? ";
	/**
	 * Both the group and the centre must match; getAccountDetailsBasedOnGroupIDAccounts binds them
	 * in that order.
	 */
	private final String FETCH_ACCOUNT_BY_GROUP_ID = "Select * FROM AccountDetails where groupId = ? AND centerId=?";  
	
	/**
	 * Used by deleteReceiptNumber with the NOT_USED status, so receipt numbers already used by the
	 * agent survive the delete.
	 */
	private final String DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_UN_USED_STATUS = "AgentUserName"
			+ "= ? AND " + "status" + "=?";

	private final String DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_RECEIPT_NUM = "AgentUserName"
			+ "= ? AND " + "ReceiptNumber" + "=?";
	
	/**
	 * Shared by getMaxLimitForUser and maxLimitDataExistsForUser, which decides between insert and
	 * update in storeMaxLimitsDetails.
	 */
	private final String FETCH_MAX_LIMITS_BY_USER_ID = "SELECT * FROM MaxLimits where userId =? ";
	
	/**
	 * The date is compared as text, so it must be written in exactly the form
	 * storeReceiptsPerDayDetails stored.
	 */
	private final String FETCH_RECEIPTS_PER_DAY_BY_USER_ID = "SELECT * FROM IssuedReceiptsPerDay where userId =? AND date =? ";

	/**
	 * One static instance shared by every caller; its pattern follows the text layout of
	 * java.util.Date.toString.
	 */
	@SuppressLint("SimpleDateFormat")
	private static final DateFormat formatter = new SimpleDateFormat(
			"EEE MMM dd HH:mm:ss z yyyy");

	/**
	 * Created lazily by getInstance on its first call and then reused for the life of the process.
	 */
	private static EcollectDAO ecollectDAO = null;

	/**
	 * Constructor, private since we are using singleton
	 * 
	 * @param context
	 */
	private EcollectDAO(Context context) {
		// BaseDAO takes the context; getDB(), used by every query and write here, is inherited
		// from it.
		super(context);
	}

	/**
	 * Fills the passed object from the current cursor row and returns it. Account number, id,
	 * group and centre columns are plain text; names, contact data, EMI, PTP date, Pos, Dpd, penal
	 * and EMI overdue columns are decrypted; Tos, PTPAmount and current_tos are plain bytes,
	 * matching storeAccountDetails. An exception outside the inner tries stops the filling, so
	 * later fields stay unset while the partly filled object is still returned.
	 */
	private AccountDetails convertCursorToAccountDetailsObj(Cursor cursor,
			AccountDetails accountDetails) {
		try {
		
			accountDetails.setAccountNo(cursor.getString(cursor
					.getColumnIndex("AccountNumber")));
			
			accountDetails.setId(cursor.getString(cursor
					.getColumnIndex("account_id")));
			accountDetails.setGroupID(cursor.getString(cursor
					.getColumnIndex("groupId")));
			accountDetails.setGroupName(cursor.getString(cursor
					.getColumnIndex("groupName")));
			accountDetails.setCentreID(cursor.getString(cursor
					.getColumnIndex("centerId")));
			accountDetails.setCentreName(cursor.getString(cursor
					.getColumnIndex("centerName")));
			// storeAccountDetails writes an encrypted empty string when the name, email, mobile or
			// area is null, so rows it wrote always carry a blob for these columns.
			accountDetails.setCustomerName(new String(
					EncryptorDecryptor.decryptorMethod(cursor
							.getBlob(cursor
									.getColumnIndex("CustomerName")))));

			accountDetails.seteMailId(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("Email")))));
			accountDetails.setMobileNo(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("MobileNumber")))));
			accountDetails.setArea(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("Area")))));
			// EMI is parsed separately so a bad value only zeroes this field; the store side
			// writes ""+getEmiAmount(), for example 1500.0 becomes "1500.0" and parses back to
			// 1500.0.
			try
			{
				accountDetails.setEmiAmount(Double.parseDouble(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("EMIAmount"))))));	
			}catch(Exception e)
			{
				e.printStackTrace();
				accountDetails.setEmiAmount(0.0);
			}
			try
			{
				// Tos is read without decryption because storeAccountDetails writes it as a plain
				// normalised number string; a failure here sets "0" rather than aborting the row.
				accountDetails.setTos(new String(
						cursor.getBlob(cursor
								.getColumnIndex("Tos"))));
				
			}catch(Exception e)
			{
				e.printStackTrace();
				accountDetails.setTos("0");
			}
			
			try
			{
				// PTPAmount is stored as the unencrypted bytes of Double.toString, for example
				// 2500.0 stored as "2500.0", so it is turned back into text and parsed directly.
				accountDetails.setPtpAmount(Double.parseDouble(new String(
						cursor.getBlob(cursor
								.getColumnIndex("PTPAmount")))));	
			}catch(Exception e)
			{
				e.printStackTrace();
				accountDetails.setPtpAmount(0.0);
			}
			accountDetails.setPtpDate(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("PTPDate")))));
			
			try
			{
				// storeAccountDetails writes "0" when Pos is 0.0f and Float.toString otherwise, so
				// both forms parse here; any parse failure falls back to 0.0f.
				accountDetails.setPos(Float.parseFloat(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("Pos"))))));
			}catch(Exception e)
			{
				e.printStackTrace();
				accountDetails.setPos(0.0f);
			}
			accountDetails.setCurrentDPD(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("Dpd")))));
			accountDetails.setPenaL_PENDING(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("PenalPending")))));
			
			try
			{
				// current_tos is also stored as plain bytes of Double.toString(getCurrenT_POS()),
				// so no decryption is applied before parsing.
				accountDetails.setCurrenT_POS(Double.parseDouble(new String(
						cursor.getBlob(cursor
								.getColumnIndex("current_tos")))));	
			}catch(Exception e)
			{
				e.printStackTrace();
				accountDetails.setCurrenT_POS(0.0);
			}
			
			accountDetails.setEmI_OD_AMT(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("Emiodamt")))));

		} catch (Exception e) {
			e.printStackTrace();
		}

		return accountDetails;
	}

	/**
	 * Decrypts each feedback column only when its blob is non-null, leaving absent fields unset.
	 * The Double.valueOf for ptpAmount is not wrapped here, so a non-numeric amount throws out to
	 * the caller; only the ptpDate decryption failure is swallowed.
	 */
	private AccountFeedback convertCursorToAccountFeedbackObj(Cursor cursor) {
		AccountFeedback accountFeedback = new AccountFeedback();
		if (cursor.getBlob(cursor
				.getColumnIndex("city")) != null)
			accountFeedback.setCity(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("city")))));
		if (cursor.getBlob(cursor
				.getColumnIndex("customerMet")) != null)
			accountFeedback.setCustomerMet(new String(EncryptorDecryptor
					.decryptorMethod(cursor
							.getBlob(cursor
									.getColumnIndex("customerMet")))));
		if (cursor.getBlob(cursor
				.getColumnIndex("dispositionCode")) != null)
			accountFeedback.setDispositionCode(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("dispositionCode")))));
		if (cursor.getBlob(cursor
				.getColumnIndex("escalateTo")) != null)
			accountFeedback.setEscalateTo(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("escalateTo")))));
		if (cursor.getBlob(cursor
				.getColumnIndex("newAddress")) != null)
			accountFeedback.setNewAddress(new String(EncryptorDecryptor
					.decryptorMethod(cursor
							.getBlob(cursor
									.getColumnIndex("newAddress")))));
		if (cursor.getBlob(cursor
				.getColumnIndex("newArea")) != null)
			accountFeedback.setNewArea(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("newArea")))));
		if (cursor.getBlob(cursor
				.getColumnIndex("newContactNo")) != null)
			accountFeedback.setNewContactNo(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("newContactNo")))));
		// A value that is not numeric text throws NumberFormatException from here, and the fields
		// after it are then never read.
		if (cursor.getBlob(cursor
				.getColumnIndex("ptpAmount")) != null)
			accountFeedback.setPtpAmount(Double.valueOf(new String(
					EncryptorDecryptor.decryptorMethod(cursor
							.getBlob(cursor
									.getColumnIndex("ptpAmount"))))));
		// The reallocation flag is derived from the reason column: a stored reason gives TRUE, a
		// null reason gives FALSE.
		if (cursor.getBlob(cursor
				.getColumnIndex("reallocationRequestReason")) != null)
		{
			accountFeedback
					.setReallocationRequestReason(new String(
							EncryptorDecryptor.decryptorMethod(cursor
									.getBlob(cursor
											.getColumnIndex("reallocationRequestReason")))));
		accountFeedback.setIsReallocationRequest(Boolean.TRUE);
		}
		else {
			accountFeedback.setIsReallocationRequest(Boolean.FALSE);
		}
		if (cursor.getBlob(cursor
				.getColumnIndex("remarks")) != null)
			accountFeedback.setRemarks(new String(
					EncryptorDecryptor.decryptorMethod(cursor
							.getBlob(cursor
									.getColumnIndex("remarks")))));
		// A decryption failure on ptpDate is ignored and leaves the PTP date unset while the
		// feedback is still returned.
		if(cursor
				.getBlob(cursor
				.getColumnIndex("ptpDate")) != null)
			{
			try
			{
				accountFeedback.setPtpDate(new String(
						EncryptorDecryptor.decryptorMethod(cursor
							.getBlob(cursor
									.getColumnIndex("ptpDate")))));	
			}catch(Exception e)
			{
			}
			}
		
		return accountFeedback;
	}

	/**
	 * Here AccountNumber is decrypted, because storeAccountNumbersAllocated writes it encrypted;
	 * the AccountDetails table keeps the same column as plain text. A non-numeric AccountID throws
	 * and leaves the full name unset.
	 */
	private AccountAllocated convertCursorToAccountObj(Cursor cursor,
			AccountAllocated accountAllocated) {
		try {
			accountAllocated.setAccountNo(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("AccountNumber")))));
			accountAllocated.setId(Integer.valueOf(cursor.getString(cursor
					.getColumnIndex("AccountID"))));
			accountAllocated.setFullName(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("CustomerName")))));
		} catch (Exception e) {
		}
		return accountAllocated;
	}

	/**
	 * Builds a fresh ReceiptDetails tagged with the given receipt number. The charge columns are
	 * written as doubles by storeOtherCharges and read back as text, for example 150.0 comes back
	 * as "150.0" and parses to 150.0. The first failing field ends the filling and later fields
	 * stay unset.
	 */
	private ReceiptDetails convertCursorToOtherChargesObj(Cursor cursor,
			String receiptNo) {
		ReceiptDetails receiptDetails = new ReceiptDetails();
		receiptDetails.setReceiptNo(receiptNo);
		try {
			receiptDetails.setyBounceCharges(Double.valueOf(cursor.getString(cursor
					.getColumnIndex("BounceCharges"))));
			receiptDetails.setyOverdueAmount(Double.valueOf(cursor.getString(cursor
					.getColumnIndex("OverDueAmount"))));
			receiptDetails.setyPenalInterest(Double.valueOf(cursor.getString(cursor
					.getColumnIndex("PenalCharges"))));
			receiptDetails.setOthercharges(cursor.getString(cursor
					.getColumnIndex("OtherChargesField")));
			// The column name forecluoser must stay spelled as storeOtherCharges writes it, or the
			// read fails and receiptType stays unset.
			receiptDetails.setyForeClosureAmount(Double.valueOf(cursor.getString(cursor.getColumnIndex("forecluoser"))));
			receiptDetails.setReceiptType(cursor.getString(cursor.getColumnIndex("receiptType")));
		} catch (Exception e) {
		}
		return receiptDetails;
	}

	/**
	 * Reads a PaymentDenominations row into a fresh ReceiptDetails carrying both a Cheque and a
	 * Cash part. They are attached only after every column has been read, so any failure returns
	 * an object that holds just the receipt number.
	 */
	private ReceiptDetails convertCursorToPaymentDenomianionObj(Cursor cursor,
			String receiptNo) {
		ReceiptDetails receiptDetails = new ReceiptDetails();
		receiptDetails.setReceiptNo(receiptNo);
		Cheque cheque = new Cheque();
		Cash cash = new Cash();
		try {
			cheque.setBankName(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("BankName")))));
			cheque.setBranchName(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("BranchName")))));
			cheque.setInstrumentNo(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("InstrumentNumber")))));
			// storePaymentDenomiantions writes no MICR, IFSC or bank city, so these three are read
			// through decryptOrNull and come back null for rows it wrote.
			cheque.setMicrCode(decryptOrNull(cursor, "micrcode"));
			cheque.setIfscCode(decryptOrNull(cursor, "ifsccode"));
			cheque.setInstrumentDate(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("InstrumentDate")))));
			cheque.setBankCity(decryptOrNull(cursor, "bankcity"));
			receiptDetails.setCollectionMode(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("PaymentMode")))));
			// Each note count is stored as the encrypted String.valueOf of an int, for example 3
			// stored as "3", so Integer.valueOf restores it.
			cash.setD2000x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("TWOThousands"))))));
			cash.setD1000x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("Thousands"))))));
			cash.setD500x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("Fivehundreds"))))));
			cash.setD100x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("Hundreds"))))));
			cash.setD50x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("Fifties"))))));
			cash.setD20x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("Twenties"))))));
			cash.setD10x(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("tens"))))));
			// Other is stored through String.valueOf, so a null value was written as the text
			// "null" and reads back as that text.
			cash.setdOther(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("Others")))));
			receiptDetails.setCash(cash);
			receiptDetails.setCheque(cheque);
		} catch (Exception e) {
		}
		return receiptDetails;
	}

	

	/**
	 * FileName is the only plain column; size, path and type are decrypted. The type text must be
	 * the name of a CustomFileType constant, otherwise valueOf throws and the type stays unset
	 * while the other fields remain filled.
	 */
	private ContractPaymentDoc convertCursorToPaymentDoc(Cursor cursor,
			ContractPaymentDoc contractPaymentDoc) {
		try {
			contractPaymentDoc.setFileName(cursor.getString(cursor
					.getColumnIndex("FileName")));
			contractPaymentDoc.setFileSize(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("FileSize"))))));
			contractPaymentDoc.setPath(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("Path")))));
			contractPaymentDoc
					.setCustomType(CustomFileType
							.valueOf(new String(EncryptorDecryptor
									.decryptorMethod(cursor.getBlob(cursor
											.getColumnIndex("CustomType"))))));
		} catch (Exception e) {
		}
		return contractPaymentDoc;
	}
	
	/** The decrypted text of an optional column, or null when the column holds nothing. */
	private static String decryptOrNull(Cursor cursor, String column) {
		byte[] blob = cursor.getBlob(cursor.getColumnIndex(column));
		return blob == null ? null : new String(EncryptorDecryptor.decryptorMethod(blob));
	}

	/**
	 * Returns "" when the column cannot be read, so callers get an empty string rather than an
	 * exception.
	 */
	private String convertCursorToPtpObj(Cursor cursor) {
		String ptp ="";
		try {
					ptp =cursor.getString(cursor
					.getColumnIndex("ptptime"));
		} catch (Exception e) {

		}
		return ptp;
	}
        
	/**
	 * Fills the passed object from a ReceiptDetails row. PaymentMode decides the layout: "CHEQUE",
	 * in any case, reads the cheque columns with an empty Cash, and any other mode reads the note
	 * counts with an empty Cheque, mirroring storeReceiptDetails. The first failing field ends the
	 * filling, so later fields, including the charges, stay unset.
	 */
	private ReceiptDetails convertCursorToReceiptDetailsObj(Cursor cursor,
			ReceiptDetails receiptDetails) {
		try {
			receiptDetails.setAccountNo(cursor.getString(cursor
					.getColumnIndex("AccountNumber")));
			receiptDetails.setAmount(Double.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("AmountPaid"))))));
			receiptDetails.seteMailId(new String(EncryptorDecryptor
					.decryptorMethod(cursor
							.getBlob(cursor
									.getColumnIndex("EmailID")))));
			receiptDetails.setMobileNo(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("MobileNo")))));
			receiptDetails.setyPANNo(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("PanCardNumber")))));
			receiptDetails.setPayerImageName(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("PayorImageName")))));
			receiptDetails.setReceiptNo(cursor.getString(cursor
					.getColumnIndex("ReceiptNumber")));
			receiptDetails.setCustomerName(new String(EncryptorDecryptor
					.decryptorMethod(cursor
							.getBlob(cursor
									.getColumnIndex("customerName")))));
			receiptDetails.setLatitude(cursor.getString(cursor
					.getColumnIndex("latitude")));
			receiptDetails.setLongitude(cursor.getString(cursor
					.getColumnIndex("longitude")));
			// The stored text must be the name of a RelationWithCustomer constant. Any other text
			// throws here, which leaves payment mode, cash, cheque and all charges unset. A receipt
			// stored without a relationship leaves it unset.
			String relation = decryptOrNull(cursor, "RelationWithCustomer");
			if (relation != null)
				receiptDetails.setyRelationshipWithCustomer(RelationWithCustomer.valueOf(relation).toString());
			// Runs a second query on PaymentDocs while this cursor is still open; it depends on
			// the receipt number set above, so it must stay after setReceiptNo.
			List<ContractPaymentDoc> list = getPaymentDocs(receiptDetails
					.getReceiptNo());
			receiptDetails.setContractPaymentDocs(list);

			receiptDetails.setCollectionMode(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("PaymentMode")))));
			// Only the exact word CHEQUE selects the cheque branch; a null mode throws here and
			// leaves cash, cheque and charges unset.
			if (receiptDetails.getCollectionMode().equalsIgnoreCase("CHEQUE")) {
				Cheque cheque = new Cheque();
				Cash cash = new Cash();
				cheque.setBankName(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("BankName")))));
				cheque.setBranchName(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("BranchName")))));
				cheque.setInstrumentNo(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("InstrumentNumber")))));
				// Unlike the denomination reader, MICR, IFSC and bank city are decrypted directly
				// here, since storeReceiptDetails writes all three for cheque receipts.
				cheque.setMicrCode(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("micrcode")))));

				cheque.setIfscCode(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("ifsccode")))));
				cheque.setInstrumentDate(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("InstrumentDate")))));
				cheque.setBankCity(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("bankcity")))));
				receiptDetails.setCash(cash);
				receiptDetails.setCheque(cheque);
			} else {
				Cheque cheque = new Cheque();
				Cash cash = new Cash();
				// storeReceiptDetails writes the note columns only for non-cheque receipts, so
				// this branch expects all eight of them to be present.
				cash.setD2000x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("TWOThousands"))))));
				cash.setD1000x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("Thousands"))))));

				cash.setD500x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("Fivehundreds"))))));
				cash.setD100x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("Hundreds"))))));

				cash.setD50x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("Fifties"))))));
				cash.setD20x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("Twenties"))))));

				cash.setD10x(Integer.valueOf(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("tens"))))));
				cash.setdOther(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("Others")))));
				receiptDetails.setCash(cash);
				receiptDetails.setCheque(cheque);
			}
			// The charges are stored as doubles and read back as text; a null or non-numeric
			// column throws, which leaves Settlement, OtherCharges and TransactionNumber unset.
			receiptDetails.setyOverdueAmount(new Double(cursor.getString(cursor
					.getColumnIndex("yOverdueAmount"))));
			receiptDetails.setyBounceCharges(new Double(cursor.getString(cursor
					.getColumnIndex("yBounceCharges"))));
			receiptDetails.setyPenalInterest(new Double(cursor.getString(cursor
					.getColumnIndex("yPenalInterest"))));
			receiptDetails
					.setyForeClosureAmount(new Double(cursor.getString(cursor.getColumnIndex("yForeClosureAmount")))); 
			receiptDetails.setSettlement(cursor.getString(cursor.getColumnIndex("Settlement")));
			receiptDetails.setOthercharges(cursor.getString(cursor.getColumnIndex("OtherCharges")));
			receiptDetails.setTransactionNumber(cursor.getString(cursor.getColumnIndex("TransactionNumber")));
		} catch (Exception e) {
		}
		return receiptDetails;
	}

	/**
	 * ReceiptID and ReceiptNumber are plain text; the status text must name a ReceiptStatus
	 * constant, otherwise valueOf throws and the status stays unset.
	 */
	private Receipt convertCursorToReceiptObj(Cursor cursor, Receipt receipt) {
		try {
			receipt.setReceiptID(cursor.getString(cursor
					.getColumnIndex("ReceiptID")));
			receipt.setReceiptNumber(cursor.getString(cursor
					.getColumnIndex("ReceiptNumber")));
			receipt.setStatus(ReceiptStatus.valueOf(cursor
					.getString(cursor
							.getColumnIndex("status"))));
		} catch (Exception e) {
		}
		return receipt;
	}

	/**
	 * Returns "" when dispcode cannot be read; the same fallback is used by the JSON readers
	 * below.
	 */
	private String convertCursorTocodeObj(Cursor cursor) {
		String code ="";
		try 
		{code = cursor.getString(cursor.getColumnIndex("dispcode"));
			
		} catch (Exception e) 
		{}
		return code;
	}
	
	/**
	 * Reads the remarks text that insertFeedback stored, printing the stack trace and returning ""
	 * on failure.
	 */
	private String convertCursorTofeedbackjsonObj(Cursor cursor) {
		String remarks ="";
		try 
		{
			remarks = cursor.getString(cursor.getColumnIndex("remarks"));
		} catch (Exception e) 
		{e.printStackTrace();}
		return remarks;
	}
	
	
	/**
	 * Reads the columns written by the four-argument insertFeedback; the column name
	 * groupProfileFilePAth must match that method's spelling exactly.
	 */
	private OfflineTrailData convertCursorTofeedbackjsonObjType(Cursor cursor, OfflineTrailData trailData) {
		try 
		{
			trailData.setJson(cursor.getString(cursor.getColumnIndex("remarks")));
			trailData.setTrailType(cursor.getString(cursor.getColumnIndex("trailType")));
			trailData.setDocumentPic(cursor.getString(cursor.getColumnIndex("documentFilePath")));
			
			trailData.setProfilePic(cursor.getString(cursor.getColumnIndex("groupProfileFilePAth")));
		} catch (Exception e) 
		{e.printStackTrace();}
		return trailData;
	}
	
	/**
	 * A row other than the first written by storedispCodedata holds null here, and
	 * Cursor.getString returns that null.
	 */
	private String convertCursorTojsonObj(Cursor cursor) {
		String json ="";
		try 
		{
			json = cursor.getString(cursor
					.getColumnIndex("dispGroupJson"));
			
		} catch (Exception e) 
		{}
		return json;
	}
	
	private String convertCursorTojsonObjAddress(Cursor cursor) {
		String json ="";
		try 
		{
			json = cursor.getString(cursor
					.getColumnIndex("addressTypeJson"));
			
		} catch (Exception e) 
		{}
		return json;
	}
	
	private String convertCursorTojsonObjDocument(Cursor cursor) {
		String json ="";
		try 
		{
			json = cursor.getString(cursor
					.getColumnIndex("DocumentJson"));
		} catch (Exception e) 
		{}
		return json;
	}

	/**
	 * Relies on String.valueOf(Object): a boxed 500 becomes "500" and a null becomes the text
	 * "null".
	 */
	private static String convertingToString(Object value) {
		return String.valueOf(value);
	}

	/**
	 * Returns true unless execSQL throws; its one caller passes a constant table name that is
	 * concatenated into the statement.
	 */
	private boolean deleteAllDataFromTable(String tableName) {
		boolean success = true;
		try {
			getDB().execSQL("DELETE FROM " + tableName);
			return success;
		} catch (Exception e) {
			success = false;
		}
		return success;
	}

	/**
	 * Returns false only when delete throws; a delete matching no rows still returns true, and a
	 * null whereClause removes every row of the table.
	 */
	private boolean deleteData(String tableName, String whereClause,
			String[] whereArgs) {
		boolean success = true;
		try {
			getDB().delete(tableName, whereClause, whereArgs);
			return success;
		} catch (Exception e) {
			success = false;
		}
		return success;
	}

	/**
	 * Only the first call's context is used to build the instance; the context passed on later
	 * calls is ignored.
	 */
	public static EcollectDAO getInstance(Context context) {
		
		
		if (ecollectDAO == null) {
			ecollectDAO = new EcollectDAO(context);
		}
		return ecollectDAO;
	}

	/**
	 * SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing, so that
	 * value is checked here.
	 */
	private boolean insertData(String tableName, ContentValues contentValues) {
		boolean success = true;
		try {
			// The success flag is only read on the exception path, where it has been set to false.
			return getDB().insert(tableName, null, contentValues) != -1;
		} catch (Exception e) {
			success = false;
		}
		return success;
	}
    /**
     * Returns false when the update throws; an update that matches no row still returns true.
     */
    private boolean updateData(String tableName,
            ContentValues cv, String whereClause, String[] whereArgs) {
    	try {
			getDB().update(tableName, cv, whereClause, whereArgs);
			return true;
		} catch (Exception e) {}
		return false;
	}

	/**
	 * Empties the AccountDetails table that storeAccountDetails fills; the AccountsAllocated table
	 * is not touched.
	 */
	public boolean deleteAccountNumbers() {
		return deleteAllDataFromTable("AccountDetails");
	}

	/**
	 * Feedback rows are keyed by the timestamp insertFeedback wrote, so the key to pass is that
	 * text, as returned by getAccountNosForFeedBacks.
	 */
	public boolean deleteFeedbacksAfterSync(String accountNo) {
		return deleteData("Feedbacks",
				DELETE_FEEDBACKS_BY_ACCOUNTNO, new String[] { accountNo });
	}

	/**
	 * deleteData catches its own exceptions and its result is dropped, so this method returns true
	 * even when the delete failed.
	 */
	public boolean deletePTP_TIME(String time) {
		try {
			deleteData("TodaysPTP", DELETE_PTP_TIME, new String[]{ time });
			return true;
		} catch (Exception e) {			
			return false;
		}
		
	}
	public boolean deleteReceiptDetailsAfterSync(String receiptNo) {
		return deleteData("ReceiptDetails",
				DELETE_RECEIPTDETAILS_BY_RECEIPTNO, new String[] { receiptNo });
	}

	/**
	 * Deletes only the user's NOT_USED receipt numbers; rows in any other status are kept.
	 */
	public boolean deleteReceiptNumber(String userName) {
		return deleteData(
				"ReceiptsAllocated",
				DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_UN_USED_STATUS,
				new String[] { userName, ReceiptStatus.NOT_USED.toString() });
	}
	
	/**
	 * Each number is deleted by its own call, and each call's result is discarded, so the caller
	 * gets no report of a failed delete.
	 */
	public void deleteReceiptNumberByNum(String userName,List<String> receiptNo) {
		
		try {
			for(String s: receiptNo)
				deleteData(
						"ReceiptsAllocated",
						DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_RECEIPT_NUM,
						new String[] { userName ,s});	
		} catch (Exception e) {
		}
			
	}

	/**
	 * The receipt's details are removed only after the allocation delete reports success, which
	 * deleteData does whenever it does not throw, even if no row matched.
	 */
	public boolean deleteReceiptNumbersAllocated(String receiptNo) {
		boolean flag = deleteData("ReceiptsAllocated",
				"ReceiptNumber =?;", new String[] { receiptNo });
		if (flag) {
			deleteReceiptDetailsAfterSync(receiptNo);
		}
		return flag;
	}

	/**
	 * Removes the per-day totals for the user across every date.
	 */
	public boolean deleteReceiptsForUser(String userId) {
		return deleteData("IssuedReceiptsPerDay",
				"userId=?;", new String[] { userId });
	}
	/**
	 * The user name is lowercased before matching; a null user or user name throws, and the catch
	 * then returns false.
	 */
	public boolean deleteToken(User user) {
		try {
			deleteData("UserInfo", DELETE_TOKEN, new String[]{user.getUser_name().toLowerCase()});
			return true;
		} catch (Exception e) {			
			return false;
		}
		
	}
	/**
	 * The user argument is not used; every UserInfo row is removed, and the result is true because
	 * deleteData does not throw.
	 */
	public boolean deleteTokendata(User user) {
		try {
			deleteData("UserInfo",null, null);
			return true;
		} catch (Exception e) {			
			return false;
		}
		
	}
	/**
	 * Clears the table before storedispCodedata writes new rows; the returned value is true
	 * because deleteData catches its own failures.
	 */
	public boolean deletedispData() {
		try {
			deleteData("DispositionTable", null, null);
			return true;
		} catch (Exception e) {			
			return false;
		}
		
	}
	/**
	 * Called by storePtpData before its inserts, so the whole TodaysPTP table is replaced on each
	 * store.
	 */
	public boolean deleteptpData() {
		try {
			deleteData("TodaysPTP", null, null);
			return true;
		} catch (Exception e) {			
			return false;
		}
		
	}

	/**
	 * Every matching row is written into the same object, so with several rows the last one's
	 * fields win and fields it fails to read keep earlier values. With no match, or a failing
	 * query, an empty AccountDetails is returned.
	 */
	public AccountDetails getAccountDetailsBasedOnAccountNumber(String accountNo) {
		AccountDetails accountDetails = new AccountDetails();
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_ACCOUNT_BY_ACCOUNT_NO,
					new String[] { accountNo });
			if (cursor.moveToFirst()) {

				do {
					accountDetails = convertCursorToAccountDetailsObj(cursor,
							accountDetails);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}
		return accountDetails;
	}

	
	/**
	 * Each row goes into a new AccountGroupListDetails; because of that argument type, the
	 * overload at the end of this class fills it, reading only number, id, name, EMI and Pos.
	 */
	public ArrayList<AccountGroupListDetails> getAccountDetailsBasedOnGroupIDAccounts(String groupId,String centreId) {
		
		Cursor cursor = null;
		ArrayList<AccountGroupListDetails> accounts = new ArrayList<AccountGroupListDetails>();
		try {
			cursor = getDB().rawQuery(FETCH_ACCOUNT_BY_GROUP_ID, new String[] { groupId,centreId });
			if (cursor.moveToFirst()) {

				do {
					accounts.add(convertCursorToAccountDetailsObj(cursor, new AccountGroupListDetails()));
					
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}
		return accounts;
	
	}
	
	
	
	
	/**
	 * Each row becomes a new AccountDetails, so failures in one row do not leak into the next; no
	 * match yields an empty list.
	 */
	public ArrayList<AccountDetails> getAccountDetailsBasedOnGroupId(String groupId) {
		
		Cursor cursor = null;
		ArrayList<AccountDetails> accounts = new ArrayList<AccountDetails>();
		try {
			cursor = getDB().rawQuery(FETCH_ACCOUNT_BY_CENTER_ID,
					new String[] { groupId });
			if (cursor.moveToFirst()) {

				do {
					accounts.add(convertCursorToAccountDetailsObj(cursor, new AccountDetails()));
					
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}
		return accounts;
	
	}
	
	
	
	
	/**
	 * The HashSet drops repeated keys and does not keep row order; each key is the timestamp text
	 * insertFeedback stored.
	 */
	public Set<String> getAccountNosForFeedBacks() {
		Set<String> accountNos = new HashSet<String>();
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_FEEDBACKS, null);
			if (cursor.moveToFirst()) {
				do {

					accountNos.add(cursor.getString(cursor
							.getColumnIndex("AccountNumber")));

				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return accountNos;
	}

	/**
	 * A row whose conversion fails part way is still added, with its unread fields unset.
	 */
	public List<AccountAllocated> getAccountsAllocated(String userName) {
		ArrayList<AccountAllocated> accounts = new ArrayList<AccountAllocated>();
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_ACCOUNT_NUMBERS,
					new String[] { userName });
			if (cursor.moveToFirst()) {
				do {
					accounts.add(convertCursorToAccountObj(cursor,
							new AccountAllocated()));
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return accounts;
	}
	/**
	 * storeAddressTypeJson clears the table before its single insert, so after it the list holds
	 * at most one entry.
	 */
	public List<String> getAddressTypeJson() {
		ArrayList<String> json = new ArrayList<String>();
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_ADDRESS_TYPE_JSON,null);
			if (cursor.moveToFirst()) {
				do {
					json.add(convertCursorTojsonObjAddress(cursor));
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return json;
	}

	public List<String> getDispCode(String dispGroup) {
		ArrayList<String> code = new ArrayList<String>();
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_DISP_GROUP,
					new String[] { dispGroup });
			if (cursor.moveToFirst()) {
				do {
					code.add(convertCursorTocodeObj(cursor));
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return code;
	}
	/**
	 * With the rows from storedispCodedata, only the first carries the JSON: three stored codes
	 * give a list of the JSON followed by two nulls.
	 */
	public List<String> getDispGroupJson() {
		ArrayList<String> json = new ArrayList<String>();
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_DISP_CODE_JSON,null);
			if (cursor.moveToFirst()) {
				do {
					json.add(convertCursorTojsonObj(cursor));
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return json;
	}
	/**
	 * storeDocumentTypeJson clears the table before inserting, so after it this list holds at most
	 * one entry.
	 */
	public List<String> getDocumentTypeJson() {
		ArrayList<String> json = new ArrayList<String>();
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_DOCUMENT_TYPE_JSON,null);
			if (cursor.moveToFirst()) {
				do {
					json.add(convertCursorTojsonObjDocument(cursor));
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return json;
	}

	/**
	 * Returns the remarks column of every feedback row stored under the given key, in cursor
	 * order.
	 */
	public List<String> getFeedbacks(String accountNo) {
		ArrayList<String> feedbacks = new ArrayList<String>();
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_FEEDBACKS_BY_ACCOUNTNO,
					new String[] { accountNo });
			if (cursor.moveToFirst()) {
				do {
					feedbacks.add(convertCursorTofeedbackjsonObj(cursor));
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return feedbacks;
	}
	/**
	 * Only the last matching row is kept, each one replacing the previous result; with no match, a
	 * fresh OfflineTrailData without an account number is returned.
	 */
	public OfflineTrailData getFeedbacksForTrails(String accountNo) {
		OfflineTrailData trailData = new OfflineTrailData();
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_FEEDBACKS_BY_ACCOUNTNO,
					new String[] { accountNo });
			if (cursor.moveToFirst()) {
				do {
					trailData = convertCursorTofeedbackjsonObjType(cursor, new OfflineTrailData());
					trailData.setAccountNumber(accountNo);
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return trailData;
	}
	


	/**
	 * A null user name returns "" without querying. Because storeLoginDate appends a row per call,
	 * the LoginDate of the last row the cursor returns is the one kept.
	 */
	public String getLoginDate(String userName) {
		String date = "";
		Cursor cursor = null;
		try {
			if (userName == null)
				return date;
			cursor = getDB().rawQuery(FETCH_DATE_BY_USER,
					new String[] { userName });
			if (cursor.moveToFirst()) {
				do {
					date = cursor.getString(cursor
							.getColumnIndex("LoginDate"));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// On failure the cursor is closed here and the date read so far, or "", is returned;
			// the finally block then runs as well.
			if (cursor != null) {
				cursor.close();
			}
			return date;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return date;
	}

	/**
	 * The last matching row wins; with no row, a MaxLimit with its default values is returned.
	 */
	public MaxLimit getMaxLimitForUser(String userId) {
		MaxLimit maxLimit = new MaxLimit();
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_MAX_LIMITS_BY_USER_ID,
					new String[] { userId });
			if (cursor.moveToFirst()) {
				do {
					maxLimit.setUserId(cursor.getString(cursor
							.getColumnIndex("userId")));
					maxLimit.setMaxAmount(cursor.getDouble(cursor
							.getColumnIndex("maxAmount")));
					maxLimit.setMaxReceipts(cursor.getInt(cursor
							.getColumnIndex("maxReceipts")));
					maxLimit.toString();
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return maxLimit;
	}
	/**
	 * Each TodaysPTP row adds its time text, or "" when the column cannot be read.
	 */
	public List<String> getPTPTimeandDate() {
		ArrayList<String> ptpDetails = new ArrayList<String>();
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_PTPTIME_BY_USER,null);
			if (cursor.moveToFirst()) {
				do {
					ptpDetails.add(convertCursorToPtpObj(cursor));
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return ptpDetails;
	}

	/**
	 * Each matching row replaces the previous result, so the last row wins. With no matching row,
	 * a fresh ReceiptDetails with no receipt number is returned.
	 */
	public ReceiptDetails getPaymentDenominations(String receiptNo) {
		ReceiptDetails receiptDetails = new ReceiptDetails();
		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_PAYMENT_DENOMINATIONS_BY_RECEIPTNO,
					new String[] { receiptNo });
			if (cursor.moveToFirst()) {
				do {
					receiptDetails = convertCursorToPaymentDenomianionObj(
							cursor, receiptNo);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return receiptDetails;
	}

	/**
	 * Each row becomes a new ContractPaymentDoc; a doc whose conversion failed is still added with
	 * its unread fields unset.
	 */
	public List<ContractPaymentDoc> getPaymentDocs(String receiptNo) {
		ArrayList<ContractPaymentDoc> docs = new ArrayList<ContractPaymentDoc>();
		Cursor cursor = null;
		try {
			cursor = getDB()
					.rawQuery(FETCH_PAYMENT_DOCS_BY_RECEIPTNO,
							new String[] { receiptNo });
			if (cursor.moveToFirst()) {
				do {
					docs.add(convertCursorToPaymentDoc(cursor,
							new ContractPaymentDoc()));
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return docs;
	}


	/**
	 * The last matching row wins; with no row, a fresh ReceiptDetails without a receipt number is
	 * returned.
	 */
	public ReceiptDetails getPaymentOtherCharges(String receiptNo) {
		ReceiptDetails recDetails = new ReceiptDetails();
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(
					FETCH_PAYMENT_EXTRA_CHARGES_BY_RECEIPTNO,
					new String[] { receiptNo });
			if (cursor.moveToFirst()) {
				do {
					recDetails = convertCursorToOtherChargesObj(cursor,
							receiptNo);
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return recDetails;
	}

	/**
	 * All rows are written into the same object, so later rows overwrite earlier fields; with no
	 * match, an empty ReceiptDetails is returned.
	 */
	public ReceiptDetails getReceiptDetails(String receiptNo) {
		ReceiptDetails receiptDetails = new ReceiptDetails();
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_RECEIPT_DETAILS_BY_RECEIPTNO,
					new String[] { receiptNo });
			if (cursor.moveToFirst()) {
				do {
					receiptDetails = convertCursorToReceiptDetailsObj(cursor,
							receiptDetails);
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return receiptDetails;
	}

	/**
	 * A null status returns an empty list without running the query.
	 */
	public List<Receipt> getReceiptNumbersAllocated(ReceiptStatus receiptStatus,
			String userName) {
		ArrayList<Receipt> receipts = new ArrayList<Receipt>();
		Cursor cursor = null;
		try {
			if (receiptStatus == null)
				return receipts;
			cursor = getDB().rawQuery(
					FETCH_RECEIPT_NUMBERS_BY_STATUS,
					new String[] { receiptStatus.toString(), userName });
			if (cursor.moveToFirst()) {
				do {
					receipts.add(convertCursorToReceiptObj(cursor,
							new Receipt()));
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			if (cursor != null)
				cursor.close();
			return receipts;
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return receipts;
	}

	/**
	 * Matches the user and the exact date text; the last matching row wins, and with none, a fresh
	 * ReceiptPerDay with default totals is returned.
	 */
	public ReceiptPerDay getReceiptsForUser(String userId, String date) {
		ReceiptPerDay receiptPerDay = new ReceiptPerDay();
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(
					FETCH_RECEIPTS_PER_DAY_BY_USER_ID,
					new String[] { userId, date });
			if (cursor.moveToFirst()) {
				do {
					receiptPerDay.setUserId(cursor.getString(cursor
							.getColumnIndex("userId")));
					receiptPerDay.setDate(cursor.getString(cursor
							.getColumnIndex("date")));
					receiptPerDay.setTotalAmount(cursor.getDouble(cursor
							.getColumnIndex("totalAmount")));
					receiptPerDay.setTotalReceipts(cursor.getInt(cursor
							.getColumnIndex("totalReceipts")));
				} while (cursor.moveToNext());

			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return receiptPerDay;
	}
	
	
	/**
	 * Only the feedback's nullness is checked; its contents are not stored. The key written to
	 * AccountNumber is the current time in milliseconds, so two inserts in the same millisecond
	 * share a key and would be deleted together.
	 */
	public boolean insertFeedback(UpdateFeedback feedback, String remarks,String trailType) {
	    boolean res = false;
	    if (feedback != null) {
	      try {
	        ContentValues cv = new ContentValues();
	        cv.put("remarks", remarks);
	        cv.put("trailType", trailType);
	        
	        cv.put("AccountNumber", String.valueOf(Calendar.getInstance().getTimeInMillis()));
	        res = insertData("Feedbacks", cv);
	      }
	      catch (Exception e) {
	        res = false;
	      }
	    }
	    return res;
	  }
	

	/**
	 * Reports true when the query returns at least one row; a failing query leaves it false.
	 */
	public boolean maxLimitDataExistsForUser(String userId) {
		boolean exists = false;
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_MAX_LIMITS_BY_USER_ID,
					new String[] { userId });
			if (cursor.getCount() != 0) {
				exists = true;
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return exists;
	}

	/**
	 * Inserts one row per account without a transaction, so rows written before an exception stay
	 * in the table. The result is the last insert's outcome: an empty list returns false, and a
	 * null list throws at iterator() and returns false through the catch.
	 */
	public boolean storeAccountDetails(List<AccountDetails> accountDetailsList) {
		boolean success = false;
		try {
			if ((accountDetailsList == null) || (accountDetailsList.size() < 0))
				success = false;
			Iterator<AccountDetails> iterator = accountDetailsList.iterator();
			while (iterator.hasNext()) {
				AccountDetails accountDetails = iterator.next();

				ContentValues contentValues = new ContentValues();
				contentValues.put("AccountNumber",
						accountDetails.getAccountNo());
				
				// Id, centre and group columns are stored as plain text, matching how
				// convertCursorToAccountDetailsObj reads them.
				contentValues.put("account_id",accountDetails.getId());
				contentValues.put("centerId",accountDetails.getCentreID());
				contentValues.put("centerName",accountDetails.getCentreName());
				contentValues.put("groupId",accountDetails.getGroupID());
				contentValues.put("groupName",accountDetails.getGroupName());
				
				
				if (accountDetails.getCustomerName() != null)
					contentValues
							.put("CustomerName",
									EncryptorDecryptor
											.encryptorMethod(accountDetails
													.getCustomerName()
													.getBytes()));
				else
					contentValues.put("CustomerName",
							EncryptorDecryptor.encryptorMethod("".getBytes()));
				if (accountDetails.geteMailId() != null)
					contentValues.put("Email",
							EncryptorDecryptor
									.encryptorMethod(accountDetails
											.geteMailId().getBytes()));
				else
					contentValues.put("Email",
							EncryptorDecryptor.encryptorMethod("".getBytes()));
				contentValues.put("EMIAmount",
						EncryptorDecryptor.encryptorMethod(
								("" + accountDetails.getEmiAmount())
										.getBytes()));

				if (accountDetails.getMobileNo() != null)
					contentValues
							.put("MobileNumber",
									EncryptorDecryptor
											.encryptorMethod(accountDetails
													.getMobileNo().getBytes()));
				else
					contentValues.put("MobileNumber",
							EncryptorDecryptor.encryptorMethod("".getBytes()));
				if (accountDetails.getPtpDate() != null)
					contentValues.put("PTPDate",
							EncryptorDecryptor
									.encryptorMethod(accountDetails
											.getPtpDate().getBytes()));
				else

					contentValues.put("PTPDate",
							EncryptorDecryptor.encryptorMethod("".getBytes()));

				if (accountDetails.getPenaL_PENDING() != null)
					contentValues.put("PenalPending",
							EncryptorDecryptor
									.encryptorMethod(accountDetails
											.getPenaL_PENDING().getBytes()));
				else
					contentValues.put("PenalPending",
							EncryptorDecryptor.encryptorMethod("".getBytes()));
				// current_tos is written as unencrypted bytes, which the reader turns back into
				// text without decrypting.
				contentValues.put("current_tos",
						Double.toString(accountDetails.getCurrenT_POS())
								.getBytes());

				if (accountDetails.getArea() != null)
					contentValues
							.put("Area",
									EncryptorDecryptor
											.encryptorMethod(accountDetails
													.getArea().getBytes()));
				else
					contentValues.put("Area",
							EncryptorDecryptor.encryptorMethod("".getBytes()));
				// A failure here only leaves PTPAmount out of this row; the rest of the account is
				// still inserted.
				try
				{
					contentValues.put("PTPAmount",
						Double.toString(accountDetails.getPtpAmount())
								.getBytes());
				}catch(Exception e)
				{
					e.printStackTrace();
				}
				// A non-zero Pos goes through text and back, for example 1234.5f is written as
				// "1234.5"; zero is written as "0".
				if (accountDetails.getPos() != 0.0f)
					contentValues.put("Pos",
							EncryptorDecryptor.encryptorMethod(Float
									.toString(
											Float.parseFloat(""+accountDetails.getPos()))
									.getBytes()));
				else

					contentValues.put("Pos",
							EncryptorDecryptor.encryptorMethod("0".getBytes()));
				if (accountDetails.getCurrentDPD() != null)
					contentValues.put("Dpd",
							EncryptorDecryptor
									.encryptorMethod(accountDetails
											.getCurrentDPD().getBytes()));
				else
					contentValues.put("Dpd",
							EncryptorDecryptor.encryptorMethod("".getBytes()));
				// Tos is normalised through a double, so "1200" is stored as "1200.0"; non-numeric
				// text throws, ending the whole batch with false.
				if (accountDetails.getTos() != null) {
					contentValues.put("Tos", Double
							.toString(Double.parseDouble(accountDetails
									.getTos())));

				} else
					contentValues.put("Tos", "");
				if (accountDetails.getEmI_OD_AMT() != null)
					contentValues.put(
							"Emiodamt",
							EncryptorDecryptor.encryptorMethod(("" + accountDetails.getEmI_OD_AMT()).getBytes()));
				else
					contentValues.put("Emiodamt",
							EncryptorDecryptor.encryptorMethod("".getBytes()));

				success = insertData("AccountDetails",
						contentValues);
			}

		} catch (Exception e) {
			e.printStackTrace();
			success = false;
		}
		return success;
	}

	/**
	 * AccountNumber and CustomerName are encrypted while the user name is stored as given. A null
	 * account number or full name throws, returning false with earlier rows already kept;
	 * otherwise the last insert's result is returned.
	 */
	public boolean storeAccountNumbersAllocated(List<AccountAllocated> list,
			String userName) {
		boolean success = false;
		try {
			if ((list == null) || (list.size() < 0))
				return false;
			Iterator<AccountAllocated> iterator = list.iterator();
			while (iterator.hasNext()) {
				AccountAllocated accounts = iterator.next();
				ContentValues contentValues = new ContentValues();
				contentValues.put("AccountID",
						Integer.valueOf(accounts.getId()));
				contentValues
						.put("AccountNumber", EncryptorDecryptor
								.encryptorMethod(accounts.getAccountNo()
										.getBytes()));
				contentValues.put(
						"CustomerName",
						(EncryptorDecryptor.encryptorMethod(accounts.getFullName().getBytes())));
				contentValues.put("AgentUserName",
						userName);
				success = insertData("AccountsAllocated",
						contentValues);
			}
		} catch (Exception e) {
			return false;
		}
		return success;
	}
	/**
	 * The table is cleared before the null check, so a null address type leaves it empty and
	 * returns false.
	 */
	public boolean storeAddressTypeJson(String addressType, String addressTypeJson) {
		try {
			deleteData("AddressTypeTable", null, null);
			if (addressType != null) {
				ContentValues cv = new ContentValues();
				cv.put("AddressType", addressType);
				cv.put("addressTypeJson", addressTypeJson);
				return insertData("AddressTypeTable", cv);
			}
		} catch (Exception e) {
		}
		return false;
	}
	/**
	 * Like storeAddressTypeJson, it clears first and then keeps a single row, or none when
	 * documentType is null.
	 */
	public boolean storeDocumentTypeJson(String documentType, String documentJson) {
		try {
			deleteData("DocumentTypeTable", null, null);
			if (documentType != null) {
				ContentValues cv = new ContentValues();
				cv.put("DocumentType", documentType);
				cv.put("DocumentJson", documentJson);
				return insertData("DocumentTypeTable", cv);
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Appends a new row on every call; getLoginDate later takes the last row its cursor returns.
	 */
	public boolean storeLoginDate(String date, String userName) {
		boolean success = false;
		try {
			ContentValues contentValues = new ContentValues();
			contentValues.put("LoginDate", date);
			
			contentValues.put("AgentUserName", userName);
			success = insertData("DateTable",
					contentValues);
		} catch (Exception e) {
			success = false;
		}
		return success;
	}

	/**
	 * Acts as an upsert: it inserts when the user has no row and updates otherwise. The update
	 * branch reports false only when the update throws.
	 */
	public boolean storeMaxLimitsDetails(MaxLimit maxLimit) {
		try {
			// A null maxLimit throws here and the catch returns false.
			if(!maxLimitDataExistsForUser(maxLimit.getUserId()))
				{
				ContentValues contentValues = new ContentValues();
				contentValues.put("userId", maxLimit.getUserId());
				contentValues.put("maxReceipts",maxLimit.getMaxReceipts());
				contentValues.put("maxAmount",maxLimit.getMaxAmount());
				return insertData("MaxLimits",contentValues);
			}
			else {
				return updateMaxLimitByUser(maxLimit);
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * The charges are stored as REAL values and the receipt number as plain text;
	 * convertCursorToOtherChargesObj reads them back as text and parses them.
	 */
	public boolean storeOtherCharges(ReceiptDetails receiptDetails,
			String receiptNo) {
		if (receiptDetails == null)
			return false;
		try {

			ContentValues contentValues = new ContentValues();
			contentValues.put("OverDueAmount",
					Double.valueOf(receiptDetails.getyOverdueAmount()));
			contentValues.put("BounceCharges",
					Double.valueOf(receiptDetails.getyBounceCharges()));
			contentValues.put("PenalCharges",
					Double.valueOf(receiptDetails.getyPenalInterest()));
			contentValues.put("OtherChargesField",
					receiptDetails.getOthercharges());
			contentValues.put("forecluoser",
					Double.valueOf(receiptDetails.getyForeClosureAmount()));
			contentValues.put("receiptType", receiptDetails.getReceiptType());
			
			contentValues.put("ReceiptNumber", receiptNo);
			return insertData("OtherCharges",
					contentValues);
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Writes both the cheque and the cash columns whatever the mode, so the Cheque, the Cash and
	 * the bank name, branch, instrument number and date must all be non-null. Any null throws
	 * before insertData, so nothing is written and false is returned.
	 */
	public boolean storePaymentDenomiantions(ReceiptDetails receiptDetails,
			String receiptNo) {
		if (receiptDetails == null)
			return false;
		try {
			ContentValues contentValues = new ContentValues();
			contentValues.put("BankName",
					EncryptorDecryptor.encryptorMethod(receiptDetails
							.getCheque().getBankName().getBytes()));
			contentValues.put("BranchName",
					EncryptorDecryptor.encryptorMethod(receiptDetails
							.getCheque().getBranchName().getBytes()));
			contentValues
					.put("InstrumentNumber", EncryptorDecryptor
							.encryptorMethod(receiptDetails.getCheque()
									.getInstrumentNo().getBytes()));
			contentValues.put("InstrumentDate",
					EncryptorDecryptor.encryptorMethod(receiptDetails
							.getCheque().getInstrumentDate().getBytes()));
			contentValues.put("TWOThousands",
					(EncryptorDecryptor.encryptorMethod(convertingToString(
							Integer.valueOf(receiptDetails.getCash().getD2000x()))
							.getBytes())));
			contentValues.put("Thousands",
					(EncryptorDecryptor.encryptorMethod(convertingToString(
							Integer.valueOf(receiptDetails.getCash().getD1000x()))
							.getBytes())));
			contentValues.put("Fivehundreds",
					(EncryptorDecryptor.encryptorMethod(convertingToString(
							Integer.valueOf(receiptDetails.getCash().getD500x())).getBytes())));
			contentValues.put("Hundreds", (EncryptorDecryptor
					.encryptorMethod(convertingToString(
							Integer.valueOf(receiptDetails.getCash().getD100x())).getBytes())));
			contentValues.put("Fifties",
					(EncryptorDecryptor.encryptorMethod(convertingToString(
							Integer.valueOf(receiptDetails.getCash().getD50x())).getBytes())));
			contentValues.put("Twenties", (EncryptorDecryptor
					.encryptorMethod(convertingToString(
							Integer.valueOf(receiptDetails.getCash().getD20x())).getBytes())));
			contentValues.put("tens", (EncryptorDecryptor
					.encryptorMethod(convertingToString(
							Integer.valueOf(receiptDetails.getCash().getD10x())).getBytes())));
			contentValues.put("Others", (EncryptorDecryptor
					.encryptorMethod(convertingToString(
							receiptDetails.getCash().getdOther()).getBytes())));
			contentValues.put("PaymentMode",
					(EncryptorDecryptor.encryptorMethod(receiptDetails
							.getCollectionMode().getBytes())));
			contentValues.put("ReceiptNumber", (receiptNo));
			return insertData("PaymentDenominations",
					contentValues);
		} catch (Exception e) {
		}
		return false;
	}

	
	
	
/**
 * A null doc or path throws and returns false; FileName and CustomType are only written when
 * present, and FileSize is stored as encrypted decimal text.
 */
@SuppressWarnings("static-access")
	public boolean storePaymentDocs(ContractPaymentDoc contractPaymentDoc,
			String receiptNo) {

		try {
			ContentValues contentValues = new ContentValues();
			contentValues.put("Path",
					(EncryptorDecryptor.encryptorMethod(contractPaymentDoc
							.getPath().getBytes())));
			if (contractPaymentDoc.getFileName() != null)
				contentValues.put("FileName",
						contractPaymentDoc.getFileName());
			contentValues.put("FileSize",
					(EncryptorDecryptor.encryptorMethod(convertingToString(
							Integer.valueOf(contractPaymentDoc.getFileSize()))
							.getBytes())));
			if (contractPaymentDoc.getCustomType() != null)
				contentValues
						.put("CustomType",
								(EncryptorDecryptor
										.encryptorMethod(contractPaymentDoc
												.getCustomType().toString()
												.getBytes())));
			contentValues.put("ReceiptNumber", (receiptNo));

			return insertData("PaymentDocs", contentValues);
		} catch (Exception e) {
			return false;
		}
		
	
	}

	/**
	 * TodaysPTP is cleared first, even when the list later turns out to be null. A null list
	 * throws and returns false, leaving the table empty. A value without a "T" makes ptpParts[1] throw,
	 * which keeps the rows inserted before it.
	 */
	public boolean storePtpData(List<TodaysPTP> todaysPTPList,
			String userName) {
		boolean success = false;
		try 
		{
			deleteptpData();
			if ((todaysPTPList == null) || (todaysPTPList.size() < 0))
				success = false;
			Iterator<TodaysPTP> iterator = todaysPTPList.iterator();
			while (iterator.hasNext())
			{
				TodaysPTP todaysPTP = iterator.next();
				ContentValues contentValues = new ContentValues();
				// stored value is "<date>T<time>"
				String[] ptpParts = todaysPTP.getPtp().split("T");
								
				contentValues.put("ptptime",ptpParts[1] );
				contentValues.put("ptpDate",ptpParts[0] );
											// success holds only the last insert's outcome; an
											// empty list returns false after the table has been
											// cleared.
											success = insertData("TodaysPTP",
						contentValues);
			}
		} catch (Exception e) {
			return false;
		}
		return success;
	}

	/**
	 * Writes one ReceiptDetails row whose layout depends on the payment mode, mirroring
	 * convertCursorToReceiptDetailsObj. PAN, customer name, mobile, email and collection mode must
	 * be non-null, or the call throws before inserting and returns false. A null receiptDetails
	 * calls insertData with no values and returns its result.
	 */
	public boolean storeReceiptDetails(ReceiptDetails receiptDetails) {
		boolean success = true;
		try {
			if (receiptDetails != null) {
				ContentValues contentValues = new ContentValues();
				contentValues.put("ReceiptNumber",
						receiptDetails.getReceiptNo());
				// The amount goes through String.valueOf, for example 1500.0 becomes "1500.0",
				// which the reader parses back with Double.valueOf.
				contentValues
						.put("AmountPaid", (EncryptorDecryptor
								.encryptorMethod(convertingToString(
										receiptDetails.getAmount()).getBytes())));
				// The relationship is optional; when it is missing, the column gets no value and
				// the reader leaves the field unset.
				if (receiptDetails.getyRelationshipWithCustomer() != null)
					contentValues
							.put("RelationWithCustomer",
									(EncryptorDecryptor
											.encryptorMethod(receiptDetails
													.getyRelationshipWithCustomer()
													.toString().getBytes())));
			
			
				contentValues.put("PanCardNumber",
						(EncryptorDecryptor.encryptorMethod(receiptDetails
								.getyPANNo().getBytes())));
				contentValues.put("customerName",
						EncryptorDecryptor.encryptorMethod(receiptDetails.getCustomerName().getBytes()));
				
				contentValues.put("MobileNo",
						EncryptorDecryptor.encryptorMethod(receiptDetails
								.getMobileNo().getBytes()));
				contentValues.put("EmailID",
						(EncryptorDecryptor.encryptorMethod(receiptDetails
								.geteMailId().getBytes())));
				if (receiptDetails.getPayerImageName() != null)
					contentValues.put("PayorImageName",
							EncryptorDecryptor.encryptorMethod(receiptDetails
									.getPayerImageName().getBytes()));
				else
					contentValues.put("PayorImageName",
							EncryptorDecryptor.encryptorMethod("".getBytes()));
				contentValues.put("latitude",
						(receiptDetails.getLatitude()));
				contentValues.put("longitude",
						(receiptDetails.getLongitude()));
				contentValues.put("AccountNumber",
						receiptDetails.getAccountNo());
				contentValues.put("PaymentMode",
						(EncryptorDecryptor.encryptorMethod(receiptDetails
								.getCollectionMode().getBytes())));
				// Only the word CHEQUE, in any case, stores the cheque fields; IFSC, MICR and bank
				// city are required here, and a null one aborts the insert with false.
				if (receiptDetails.getCollectionMode().equalsIgnoreCase(
						"CHEQUE")) {
					contentValues.put("BankName",
							(EncryptorDecryptor.encryptorMethod(receiptDetails
									.getCheque().getBankName().getBytes())));
					contentValues
							.put("BranchName",
									(EncryptorDecryptor
											.encryptorMethod(receiptDetails
													.getCheque()
													.getBranchName().getBytes())));
					contentValues
							.put("InstrumentNumber",
									(EncryptorDecryptor
											.encryptorMethod(receiptDetails
													.getCheque()
													.getInstrumentNo().getBytes())));
					contentValues
							.put("InstrumentDate",
									(EncryptorDecryptor
											.encryptorMethod(receiptDetails
													.getCheque()
													.getInstrumentDate()
													.getBytes())));
					contentValues.put("ifsccode",
							(EncryptorDecryptor.encryptorMethod(receiptDetails
									.getCheque().getIfscCode().getBytes())));
					contentValues.put("micrcode",
							(EncryptorDecryptor.encryptorMethod(receiptDetails
									.getCheque().getMicrCode().getBytes())));
					contentValues.put("bankcity",
							(EncryptorDecryptor.encryptorMethod(receiptDetails
									.getCheque().getBankCity().getBytes())));
				} else {
					// For every other mode, the eight cash columns are written from getCash(),
					// which must then be non-null.
					contentValues
							.put("TWOThousands",
									(EncryptorDecryptor
											.encryptorMethod(convertingToString(
													(Integer.valueOf(receiptDetails
															.getCash()
															.getD2000x())))
													.getBytes())));

					contentValues.put("Thousands",
							(EncryptorDecryptor.encryptorMethod(convertingToString(
									Integer.valueOf(receiptDetails.getCash().getD1000x()))
									.getBytes())));
					contentValues
							.put("Fivehundreds",
									(EncryptorDecryptor
											.encryptorMethod(convertingToString(
													Integer.valueOf(receiptDetails
															.getCash()
															.getD500x()))
													.getBytes())));
					
					contentValues
							.put("Hundreds",
									(EncryptorDecryptor
											.encryptorMethod(convertingToString(
													Integer.valueOf(receiptDetails
															.getCash()
															.getD100x()))
													.getBytes())));


					contentValues.put("Fifties",
							(EncryptorDecryptor.encryptorMethod(convertingToString(
									Integer.valueOf(receiptDetails.getCash().getD50x()))
									.getBytes())));

					contentValues
							.put("Twenties",
									(EncryptorDecryptor
											.encryptorMethod(convertingToString(
													Integer.valueOf(receiptDetails
															.getCash()
															.getD20x()))
													.getBytes())));
					contentValues.put("tens",
							(EncryptorDecryptor.encryptorMethod(convertingToString(
									Integer.valueOf(receiptDetails.getCash().getD10x()))
									.getBytes())));

					contentValues
							.put("Others",
									(EncryptorDecryptor
											.encryptorMethod(convertingToString(
													receiptDetails.getCash()
															.getdOther())
													.getBytes())));
				}

				// The charge fields are written for every mode; the reader requires all four to be
				// numeric.
				contentValues.put("yBounceCharges",
						(Double.valueOf(receiptDetails.getyBounceCharges())));
				contentValues.put("yOverdueAmount",
						(Double.valueOf(receiptDetails.getyOverdueAmount())));
				contentValues.put("yPenalInterest",
						(Double.valueOf(receiptDetails.getyPenalInterest())));
				contentValues.put("yForeClosureAmount",
						(Double.valueOf(receiptDetails
								.getyForeClosureAmount())));
				contentValues.put("Settlement",
						(receiptDetails.getSettlement()));
				contentValues.put("OtherCharges",
						(receiptDetails.getOthercharges()));
				contentValues.put("TransactionNumber",
						(receiptDetails.getTransactionNumber()));
				
				success = insertData("ReceiptDetails",
						contentValues);
			}
			else
			{
				success = insertData("ReceiptDetails",
						null);			
			}
		} catch (Exception e) {
			success = false;
		}
		return success;
	}

	/**
	 * Lowercases the user name, so FETCH_RECEIPT_NUMBERS_BY_STATUS needs a lowercased name; a null
	 * status is stored as NOT_USED. A null user name throws, returning false with earlier rows
	 * kept; otherwise the last insert's result is returned.
	 */
	public boolean storeReceiptNumbersAllocated(List<Receipt> list,
			String userName) {
		boolean success = false;
		if ((list == null) || (list.size() < 0))
			return false;
		try {
			Iterator<Receipt> iterator = list.iterator();
			while (iterator.hasNext()) {
				Receipt receipt = iterator.next();
				ContentValues contentValues = new ContentValues();
				contentValues.put("ReceiptID",
						receipt.getReceiptID());
				contentValues.put("ReceiptNumber",
						receipt.getReceiptNumber());
				if (receipt.getStatus() != null) {
					contentValues.put("status",
							receipt.getStatus().toString());
				} else {
					contentValues.put("status",
							ReceiptStatus.NOT_USED.toString());
				}
				contentValues.put("AgentUserName", userName.toLowerCase());
				success = insertData("ReceiptsAllocated",
						contentValues);
			}
		} catch (Exception e) {
			return false;
		}
		return success;
	}

	/**
	 * Appends rather than replacing, so several rows can share a user and date; getReceiptsForUser
	 * keeps the last of them.
	 */
	public boolean storeReceiptsPerDayDetails(ReceiptPerDay receiptPerDay) {
		boolean success = true;
		if (receiptPerDay != null) {
			try {
				ContentValues contentValues = new ContentValues();
				contentValues.put("userId",
						receiptPerDay.getUserId());
				contentValues.put("date",
						receiptPerDay.getDate());
				contentValues.put("totalReceipts",
						receiptPerDay.getTotalReceipts());
				contentValues.put("totalAmount",
						receiptPerDay.getTotalAmount());
				success = insertData("IssuedReceiptsPerDay",
						contentValues);
			} catch (Exception e) {
				success = false;
			}
		} else {
			success = false;
		}
		return success;
	}
	/**
	 * A null or empty trail returns false without inserting.
	 */
	public boolean storeTrailData(String accountNo, String trail) {
		try {
			if (trail != null && !trail.equalsIgnoreCase("")) {
				ContentValues cv = new ContentValues();
				cv.put("AccountNumber", accountNo);
				cv.put("trailJson", trail);
				return insertData("TrailTable",
						cv);
			}
		} catch (Exception e) {
		}
		return false;
	}
	/**
	 * Replaces the whole DispositionTable with one row per code, pairing names and codes by index.
	 * If dispName is shorter than dispCode, get(i) throws once the names run out, returning false
	 * with the rows already written kept; with two names and three codes, two rows remain. An
	 * empty code list returns false.
	 */
	public boolean storedispCodedata(ArrayList<String> dispName,ArrayList<String> dispCode,String json) {
		boolean ret = false;
		try {
			deletedispData();
			if (dispName != null && dispCode != null) 
			{
				for (int i = 0; i < dispCode.size(); i++)
				{
				ContentValues contentValues = new ContentValues();
				contentValues.put("dispGroup",dispName.get(i));	
				contentValues.put("dispcode",dispCode.get(i));
				// the group JSON is kept only on the first row
				if (i==0)
					contentValues.put("dispGroupJson",json);
				ret = insertData("DispositionTable",contentValues);

				}
			}
			
		} catch (Exception e) {
			return false;
		}
		return ret;
	}
	/**
	 * Updates only the amount and receipt limits of the user's row; an update that matches no row
	 * still returns true through updateData.
	 */
	public boolean updateMaxLimitByUser(MaxLimit maxLimit) {
		try {
			ContentValues contentValues = new ContentValues();
			contentValues.put("maxAmount",
					maxLimit.getMaxAmount());
			contentValues.put("maxReceipts",
					maxLimit.getMaxReceipts());
			maxLimit.toString();
			return updateData("MaxLimits", contentValues,
					"userId" + " = ?",
					new String[] { String.valueOf(maxLimit.getUserId()) });
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * With a null status, the values are empty. SQLiteDatabase.update rejects empty values by
	 * throwing, so nothing changes and false is returned.
	 */
	public boolean updateReceiptStatus(ReceiptStatus receiptStatus,
			String receiptNo) {
		ContentValues contentValues = new ContentValues();
		if (receiptStatus != null) {
			contentValues.put("status", receiptStatus.toString());
		}
		return updateData("ReceiptsAllocated",
				contentValues, "ReceiptNumber" + "=?",
				new String[] { receiptNo });
	}

	/**
	 * Stores the remarks with the trail type and both file paths, keyed, like the other overload,
	 * by the current millisecond timestamp; a null remarks returns false without inserting.
	 */
	public boolean insertFeedback(String remarks, String trailType, String documentFilePath, String groupProfileFilePath) {
	    boolean res = false;
	    if (remarks != null) {
	      try {
	        ContentValues cv = new ContentValues();
	        cv.put("remarks", remarks);
	        cv.put("trailType", trailType);
	        cv.put("documentFilePath", documentFilePath);
	        cv.put("groupProfileFilePAth", groupProfileFilePath);
	        
	        cv.put("AccountNumber", String.valueOf(Calendar.getInstance().getTimeInMillis()));
	        res = insertData("Feedbacks", cv);
	      }
	      catch (Exception e) {
	        res = false;
	      }
	    }
	    return res;
	  }

	/**
	 * Overload used for group listings; it reads only account number, id, name, EMI and Pos. EMI
	 * and Pos fall back to 0.0 on parse failure, while a failed name decryption skips both of
	 * them.
	 */
	private AccountGroupListDetails convertCursorToAccountDetailsObj(Cursor cursor,
			AccountGroupListDetails groupListDetails) {
		try {
			groupListDetails.setAccountNo(cursor.getString(cursor
					.getColumnIndex("AccountNumber")));
			groupListDetails.setAccountId(cursor.getString(cursor
					.getColumnIndex("account_id")));
			groupListDetails.setAccountName(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor
							.getColumnIndex("CustomerName")))));
			try
			{
				groupListDetails.setEmi(Double.parseDouble(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("EMIAmount"))))));
			}catch(Exception e)
			{
				e.printStackTrace();
				groupListDetails.setEmi(0.0);
			}
			try
			{
				groupListDetails.setOs(Float.parseFloat(new String(EncryptorDecryptor
						.decryptorMethod(cursor.getBlob(cursor
								.getColumnIndex("Pos"))))));
			}catch(Exception e)
			{
				e.printStackTrace();
				groupListDetails.setOs(0.0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return groupListDetails;
	}

}
