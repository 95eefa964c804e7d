package com.solvavel.e2e.dao;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solvavel.commons.pojo.User;
import com.solvavel.commons.enums.ReceiptStatus;
import com.solvavel.commons.enums.RelationWithCustomer;
import com.solvavel.e2e.helper.EcollectHelper;
import com.solvavel.e2e.helper.EncryptorDecryptor;
import com.solvavel.e2e.pojo.AccountAllocated;
import com.solvavel.e2e.pojo.AccountDetails;
import com.solvavel.e2e.pojo.ApplicationIDDetails;
import com.solvavel.e2e.pojo.ContractPaymentDocuments;
import com.solvavel.commons.pojo.CustomFileType;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.pojo.MaxLimit;
import com.solvavel.e2e.pojo.PaymentBasic;
import com.solvavel.e2e.pojo.PaymentDenominationDetails;
import com.solvavel.e2e.pojo.PaymentOtherCharges;
import com.solvavel.e2e.pojo.Receipt;
import com.solvavel.e2e.pojo.ReceiptDetails;
import com.solvavel.e2e.pojo.ReceiptPerDay;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Data access over the app's SQLite tables. Sensitive columns are stored as blobs passed through
 * EncryptorDecryptor, and the rest as plain text or numbers. Read methods return empty objects or
 * lists rather than null (except getAgentDetails). Write methods return false instead of throwing.
 */
public class EcollectDAO extends BaseDAO {

	private final String TAG = "EcollectDAO";

	/**
	 * Both getAccountsAllocated and getAccountsIDDetails use this query, matching on
	 * ApplicationDetails.AccountNumber.
	 */
	private final String FETCH_ACCOUNT_NUMBERS = "SELECT * FROM ApplicationDetails WHERE AccountNumber =? ";
	private final String FETCH_RECEIPT_NUMBERS_BY_STATUS = "SELECT * FROM ReceiptsAllocated where status =?  AND AgentUserName =? ";
	private final String FETCH_RECEIPT_DETAILS_BY_RECEIPTNO = "SELECT * FROM ReceiptDetails where ReceiptNumber =? ";
	private final String FETCH_PAYMENT_DOCS_BY_RECEIPTNO = "SELECT * FROM PaymentDocs where ReceiptNumber =? ";
	private final String FETCH_PAYMENT_DENOMINATIONS_BY_RECEIPTNO = "SELECT * FROM PaymentDenominations where ReceiptNumber =? ";
	private final String FETCH_PAYMENT_BASIC_BY_RECEIPTNO = "SELECT * FROM PaymentBasic where ReceiptNumber =? ";
	private final String FETCH_PAYMENT_EXTRA_CHARGES_BY_RECEIPTNO = "SELECT * FROM OtherCharges where ReceiptNumber =? ";
	/**
	 * The DELETE_ constants are WHERE clauses without the keyword, passed as the whereClause of
	 * SQLiteDatabase.delete.
	 */
	private final String DELETE_RECEIPTDETAILS_BY_RECEIPTNO = "ReceiptNumber =?;";
	private final String DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_UN_USED_STATUS = "AgentUserName= ? AND status=?";
	private final String DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_RECEIPT_NUM = "AgentUserName= ? AND ReceiptNumber=?";
	private final String DELETE_FEEDBACKS_BY_ACCOUNTNO = "AccountNumber =?;";
	private final String FETCH_LEAD_DETAILS_BY_LEAD_ID = "SELECT * FROM LeadData where leadId =? ";
	private final String FETCH_LEAD_DOCS_BY_LEAD_ID = "SELECT * FROM LeadDocuments where leadId =? ";
	private final String DELETE_ACCOUNT_APPLICATION_DETAILS = "AccountNumber =?;";
	private final String DELETE_TOKEN = "AgentUserName=?;";
	/**
	 * There is no filter, so getAgentDetails takes whichever row comes first.
	 */
	private final String FETCH_TOKEN = "SELECT  * FROM UserInfo";
	private final String FETCH_MAX_LIMITS_BY_USER_ID = "SELECT * FROM MaxLimits where userId =? ";
	private final String FETCH_RECEIPTS_PER_DAY_BY_USER_ID = "SELECT * FROM IssuedReceiptsPerDay where userId =? AND date =? ";

	public static Set<String> leadIds = new HashSet<String>();
	/**
	 * The pattern follows the layout of Date.toString().
	 */
	@SuppressLint("SimpleDateFormat")
	private static final DateFormat formatter = new SimpleDateFormat(
			"EEE MMM dd HH:mm:ss z yyyy");

	private EcollectDAO(Context context) {
		super(context);
	}

	private static EcollectDAO ecollectDAO;

	/**
	 * One instance is kept for the process. The context passed on the first call is the one used
	 * from then on, and later contexts are ignored.
	 */
	public static EcollectDAO getInstance(Context context) {
		if (ecollectDAO == null) {
			ecollectDAO = new EcollectDAO(context);
		}
		return ecollectDAO;
	}

	/**
	 * Convert Cursor object fetched from DB to the AccountAllocated object
	 * 
	 * @param cursor
	 * @param accountAllocated
	 * @return AccountAllocated object
	 */
	private AccountAllocated convertCursorToAccountObj(Cursor cursor, AccountAllocated accountAllocated) {
		// AccountNumber is decoded first. If its decrypt throws, the id and name stay unset and
		// the partly filled object is still returned.
		try {
			accountAllocated.setAccountNo(new String(EncryptorDecryptor.decryptorMethod(
					cursor.getBlob(cursor.getColumnIndex("AccountNumber")))));
			accountAllocated.setId(cursor.getString(cursor.getColumnIndex("AccountID")));
			accountAllocated.setFullName(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("CustomerName")))));

		} catch (Exception ex) {
			// Do nothing
		}
		return accountAllocated;
	}

	/**
	 * Convert Cursor object fetched from DB to the Other Charges
	 * 
	 * @param cursor
	 *            the database cursor
	 * @param otherCharges
	 *            the object
	 * @return PaymentOtherCharges object
	 */
	private PaymentOtherCharges convertCursorToOtherChargesObj(Cursor cursor, PaymentOtherCharges otherCharges) {
		try {
			// These columns were put as doubles and come back as text here. A NULL column makes
			// Double.valueOf throw, leaving this and the later charges at their defaults.
			otherCharges.setBounceCharges(
					Double.valueOf(cursor.getString(cursor.getColumnIndex("BounceCharges"))));
			otherCharges.setOverdueAmount(Double
					.valueOf(cursor.getString(cursor.getColumnIndex("OverDueAmount"))));
			otherCharges.setPenalInterest(
					Double.valueOf(cursor.getString(cursor.getColumnIndex("PenalCharges"))));
		} catch (Exception ex) {
			// Do nothing
		}
		return otherCharges;
	}

	/**
	 * convert payment basic details fetched from DB to POJO.
	 * 
	 * @param cursor
	 * @param paymentBasics
	 * @return PaymentBasic object
	 */
	private PaymentBasic convertCursorToPaymentBasic(Cursor cursor, PaymentBasic paymentBasics) {
		try {
			paymentBasics.setCustomername(new String(EncryptorDecryptor.decryptorMethod(
					cursor.getBlob(cursor.getColumnIndex("Customername")))));
			paymentBasics.setPanNo(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("panNO")))));
			paymentBasics.seteMailId(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("emailId")))));
			paymentBasics.setMobileNo(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("mobileNo")))));

			// The flags are stored as 1 or 0 by storePaymentBasic, and any other value reads as
			// false. Column names here must match the insert's spelling exactly.
			int isNew = cursor.getInt(cursor.getColumnIndex("isNewEmail"));
			int isNewMob = cursor.getInt(cursor.getColumnIndex("isNEWMobile"));
			if (isNew == 1) {
				paymentBasics.setIsNewPrimaryEmail(true);
			} else {
				paymentBasics.setIsNewPrimaryEmail(false);
			}

			if (isNewMob == 1) {
				paymentBasics.setIsNewMobileNo(true);
			} else {
				paymentBasics.setIsNewMobileNo(false);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return paymentBasics;
	}

	/**
	 * convert payment denomination details fetched from DB to POJO.
	 * 
	 * @param cursor
	 * @param paymentDenominationDetailse
	 * @return PaymentDenominationDetails object
	 * 
	 */
	private PaymentDenominationDetails convertCursorToPaymentDenomianionObj(Cursor cursor,
			PaymentDenominationDetails paymentDenominationDetailse) {
		try {
			paymentDenominationDetailse.setBankName(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("BankName")))));
			paymentDenominationDetailse.setBranchName(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("BranchName")))));
			paymentDenominationDetailse.setInstrumentNo(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("InstrumentNumber")))));
			byte[] paymentMode = cursor.getBlob(cursor.getColumnIndex("PaymentMode"));
			if (paymentMode != null) {
				paymentDenominationDetailse.setPaymentMode(new String(EncryptorDecryptor
						.decryptorMethod(paymentMode)));
			}

			// Counts are stored as encrypted decimal text (see storePaymentDenomiantions), so they
			// are decrypted and then parsed. The first field that throws skips every field after
			// it, so this order decides what survives a bad row.
			paymentDenominationDetailse.setD1000x(Integer.valueOf(new String(
					EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Thousands"))))));
			paymentDenominationDetailse.setD500x(Integer.valueOf(new String(
					EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Fivehundreds"))))));
			paymentDenominationDetailse.setD100x(Integer.valueOf(new String(
					EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Hundreds"))))));
			paymentDenominationDetailse.setD50x(Integer.valueOf(new String(
					EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Fifties"))))));
			paymentDenominationDetailse.setD20x(Integer.valueOf(new String(
					EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Twenties"))))));
			paymentDenominationDetailse.setD10x(Integer.valueOf(new String(
					EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Tens"))))));
			// Others is written from a double, so it is parsed with Double.valueOf;
			// Integer.valueOf would throw on text like "12.5".
			paymentDenominationDetailse.setdOther(Double.valueOf(new String(
					EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Others"))))));

		} catch (Exception e) {
			// Do nothing
		}
		return paymentDenominationDetailse;
	}

	/**
	 * convert payment doc details fetched from DB to POJO.
	 * 
	 * @param cursor
	 * @param contractPaymentDocuments
	 * @return ContractPaymentDocuments object
	 */
	private ContractPaymentDocuments convertCursorToPaymentDoc(Cursor cursor,
			ContractPaymentDocuments contractPaymentDocuments) {
		try {

			// FileName is plain text while the other columns are encrypted; storePaymentDocs
			// writes it only when it is non-null.
			contractPaymentDocuments.setFileName(cursor.getString(cursor.getColumnIndex("FileName")));
			contractPaymentDocuments.setFileSize(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("FileSize"))))));
			contractPaymentDocuments.setPath(new String(
					EncryptorDecryptor.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("Path")))));
			// The stored text must equal a CustomFileType constant name, or valueOf throws and the
			// type stays unset.
			contractPaymentDocuments.setCustomType(CustomFileType.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("CustomType"))))));
		} catch (Exception e) {
			// Do nothing
		}
		return contractPaymentDocuments;
	}

	/**
	 * Convert Cursor object fetched from DB to ReceiptDetails, together with
	 * its payment docs, denominations, basics and other charges
	 * 
	 * @param cursor
	 * @param receiptDetails
	 * @return ReceiptDetails object
	 */
	private ReceiptDetails convertCursorToReceiptDetailsObj(Cursor cursor, ReceiptDetails receiptDetails) {

		// A fresh PaymentBasic is set first so the getPaymentBasic() calls below have an object to
		// fill.
		receiptDetails.setPaymentBasic(new PaymentBasic());

		try {
			// AccountNumber and ReceiptNumber are plain text here, matching storeReceiptDetails.
			receiptDetails.setAccountNo(cursor.getString(cursor.getColumnIndex("AccountNumber")));
			receiptDetails.setAmount(Integer.valueOf(new String(EncryptorDecryptor
					.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("AmountPaid"))))));
			receiptDetails.getPaymentBasic()
					.seteMailId(new String(EncryptorDecryptor
							.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("EmailID")))));
			receiptDetails.getPaymentBasic()
					.setMobileNo(new String(EncryptorDecryptor
							.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("MobileNo")))));
			receiptDetails.getPaymentBasic()
					.setPanNo(new String(EncryptorDecryptor
							.decryptorMethod(cursor.getBlob(cursor.getColumnIndex("PanCardNumber")))));
			receiptDetails.getPaymentBasic()
					.setPayorImageName(new String(EncryptorDecryptor.decryptorMethod(
							cursor.getBlob(cursor.getColumnIndex("PayorImageName")))));
			receiptDetails
					.setReceiptNo(cursor.getString(cursor.getColumnIndex("ReceiptNumber")));
			byte[] relation = cursor.getBlob(cursor.getColumnIndex("RelationWithCustomer"));
			if (relation != null) {
				receiptDetails.getPaymentBasic().setRelationshipWithCustomer(RelationWithCustomer.valueOf(new String(
						EncryptorDecryptor.decryptorMethod(relation))));
			}

			// These four child loads run only if every field above decoded without throwing. Each
			// opens its own cursor while the caller's ReceiptDetails cursor is still open.
			receiptDetails.setContractPaymentDocs(getPaymentDocs(receiptDetails.getReceiptNo()));
			receiptDetails.setPaymentDenominationDetails(getPaymentDenominations(receiptDetails.getReceiptNo()));
			// This replaces the PaymentBasic filled above with the one loaded from the
			// PaymentBasic table; the payor image name and relation read from ReceiptDetails are
			// copied over, since that table does not store them.
			PaymentBasic fromReceipt = receiptDetails.getPaymentBasic();
			receiptDetails.setPaymentBasic(getPaymentBasicFromDataBase(receiptDetails.getReceiptNo()));
			receiptDetails.getPaymentBasic().setPayorImageName(fromReceipt.getPayorImageName());
			receiptDetails.getPaymentBasic().setRelationshipWithCustomer(fromReceipt.getRelationshipWithCustomer());
			receiptDetails.setPaymentOtherCharges(getPaymentOtherCharges(receiptDetails.getReceiptNo()));

		} catch (Exception e) {
			// Do nothing
		}
		return receiptDetails;
	}

	/**
	 * Convert Cursor object fetched from DB to the Receipt object
	 * 
	 * @param cursor
	 * @param receipt
	 * @return Receipt object
	 */
	private Receipt convertCursorToReceiptObj(Cursor cursor, Receipt receipt) {
		try {
			receipt.setReceiptID(cursor.getString(cursor.getColumnIndex("ReceiptID")));
			receipt.setReceiptNumber(cursor.getString(cursor.getColumnIndex("ReceiptNumber")));
			// The status text must equal a ReceiptStatus constant name, or the status stays unset.
			receipt.setStatus(ReceiptStatus.valueOf(cursor.getString(cursor.getColumnIndex("status"))));
		} catch (Exception ex) {
			// Do nothing
		}
		return receipt;
	}

	/**
	 * Convert Cursor object fetched from DB to the Application ID
	 * 
	 * @param cursor
	 * @param data
	 * @return ApplicationIDDetails object
	 */
	private ApplicationIDDetails convertCusrsorToApplicationIDDetails(Cursor cursor, ApplicationIDDetails data) {

		try {
			// ApplicationDetails columns are plain text, matching storeApplicationIDDetails, so
			// nothing is decrypted.
			data.setId(cursor.getString(cursor.getColumnIndex("AccountNumber")));
			data.setCustomerName(cursor.getString(cursor.getColumnIndex("CustomerName")));

			data.setMobileNo(cursor.getString(cursor.getColumnIndex("MobileNumber")));
			data.setEmailID(cursor.getString(cursor.getColumnIndex("EmailID")));

		} catch (Exception ex) {
			// Do nothing
		}
		return data;
	}

	/**
	 * String.valueOf turns a null box into the text "null", which later fails Integer.valueOf or
	 * Double.valueOf on read. Example: 500 becomes "500", and 12.5 becomes "12.5".
	 */
	private static String convertingToString(Object value) {
		return String.valueOf(value);
	}

	/**
	 * Delete all rows of the given table
	 * 
	 * @param tableName
	 * @return boolean value
	 */
	private boolean deleteAllDataFromTable(String tableName) {
		try {
			// The table name is joined into the SQL text, so only fixed internal table names
			// should be passed.
			getDB().execSQL("DELETE FROM " + tableName);
			return true;
		} catch (Exception exception) {
			// Do nothing
			return false;
		}
	}

	/**
	 * This returns true whenever delete did not throw, including when no row matched.
	 */
	private boolean deleteData(String table, String whereCondition, String[] args) {
		try {
			getDB().delete(table, whereCondition, args);
			return true;
		} catch (Exception ex) {
			// Do nothing
			return false;
		}
	}

	/**
	 * Inserts the data to the table
	 * 
	 * @param tableName
	 * @param values
	 * @return
	 */
	private boolean insertData(String tableName, ContentValues values) {
		try {
			// SQLiteDatabase.insert reports failure with -1 rather than an exception, so that
			// value is checked here.
			long rowId = getDB().insert(tableName, null, values);
			return rowId != -1;
		} catch (Exception e) {
			// Do nothing
			return false;
		}
	}

	/**
	 * Updates the data of the table with the where condition
	 * 
	 * @param tableName
	 * @param values
	 * @param whereCondition
	 * @param args
	 * @return
	 */
	private boolean updateData(String tableName, ContentValues values, String whereCondition, String[] args) {
		try {
			getDB().update(tableName, values, whereCondition, args);
			return true;
		} catch (Exception e) {
			// Do nothing
		}
		return false;
	}

	/**
	 * Delete the application details stored for this account number
	 * 
	 * @param accountNo
	 * @return boolean value
	 */
	public boolean deleteAccountNumberDetails(String accountNo) {

		return deleteData("ApplicationDetails", DELETE_ACCOUNT_APPLICATION_DETAILS, new String[] { accountNo });
	}

	/**
	 * Delete all data from the accounts allocated table
	 * 
	 * @return
	 */
	public boolean deleteAccountNumbers() {
		return deleteAllDataFromTable("AccountsAllocated");
	}

	/**
	 * Delete lead Details for the LeadID in the Lead tables
	 * 
	 * @param leadId
	 * @return boolean value
	 */
	public boolean deleteLeadDetails(String leadId) {
		return deleteData("LeadData", "leadId=?;", new String[] { leadId });
	}

	/**
	 * Delete MaxLimits for the given userId
	 * 
	 * @param userId
	 * @return
	 */
	public boolean deleteMaxLimitsForUser(String userId) {
		return deleteData("MaxLimits", "userId=?;", new String[] { userId });
	}

	/**
	 * Only the ReceiptDetails row goes; rows for the same receipt in PaymentDocs,
	 * PaymentDenominations, PaymentBasic and OtherCharges are left in place.
	 */
	public boolean deleteReceiptDetailsAfterSync(String receiptNo) {
		return deleteData("ReceiptDetails", DELETE_RECEIPTDETAILS_BY_RECEIPTNO, new String[] { receiptNo });
	}

	/**
	 * Only this agent's NOT_USED receipts are removed; receipts with any other status stay.
	 */
	public boolean deleteReceiptNumber(String userName) {
		return deleteData("ReceiptsAllocated", DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_UN_USED_STATUS,
				new String[] { userName, ReceiptStatus.NOT_USED.toString() });
	}

	/**
	 * Each value is matched against the ReceiptNumber column, one delete per entry. A failed
	 * delete does not stop the loop, and a null list ends in the catch with nothing deleted.
	 */
	public void deleteReceiptNumberByNum(String userName, List<String> receiptId) {
		try {

			for (String string : receiptId) {
				deleteData("ReceiptsAllocated", DELETE_OLD_RECEIPT_NUMBER_BY_USERNAME_AND_RECEIPT_NUM,
						new String[] { userName, string });
			}
		} catch (Exception e) {
			// Do nothing
		}

	}

	/**
	 * Deletes the receipt number from the table and also deletes the receipt
	 * details after receipt Number sync
	 * 
	 * @param receiptNumber
	 * @return boolean
	 */
	public boolean deleteReceiptNumbersAllocated(String receiptNumber) {
		// This is not filtered by agent, so the number is removed for every agent holding it. The
		// ReceiptDetails row is deleted only when this delete did not throw; payment docs,
		// denominations, basics and other charges for the receipt stay.
		boolean flag = deleteData("ReceiptsAllocated", "ReceiptNumber =?;", new String[] { receiptNumber });
		if (flag) {
			deleteReceiptDetailsAfterSync(receiptNumber);
		}
		return flag;
	}

	/**
	 * Delete the Receipts per day based on the userId
	 * 
	 * @param userId
	 * @return boolean
	 */
	public boolean deleteReceiptsForUser(String userId) {
		return deleteData("IssuedReceiptsPerDay", "userId=?;", new String[] { userId });
	}

	/**
	 * used to fetch all the account numbers allocated to a particular account
	 * number
	 * 
	 * @param accoutNumber
	 * @return List<AccoutAllocated> objects
	 */
	public List<AccountAllocated> getAccountsAllocated(String accoutNumber) {
		List<AccountAllocated> accountAllocated = new ArrayList<AccountAllocated>();
		Cursor cursor = null;

		try {

			cursor = getDB().rawQuery(FETCH_ACCOUNT_NUMBERS, new String[] { accoutNumber });

			// No matching rows gives an empty list, never null.
			if (cursor.moveToFirst()) {
				do {
					AccountAllocated object = convertCursorToAccountObj(cursor, new AccountAllocated());
					accountAllocated.add(object);
				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return accountAllocated;
	}

	/**
	 * Used to fetch all the details related to the APPLICATION ID
	 * 
	 * @param applicationID
	 * @return ApplicationIDObj
	 */
	public ApplicationIDDetails getAccountsIDDetails(String applicationID) {

		ApplicationIDDetails applicationIDObj = new ApplicationIDDetails();
		Cursor cursor = null;
		try {
			// Every row is converted into the same object, so with several rows the last one wins.
			// No row returns an empty object.
			cursor = getDB().rawQuery(FETCH_ACCOUNT_NUMBERS, new String[] { applicationID });
			if (cursor.moveToFirst()) {
				do {
					applicationIDObj = convertCusrsorToApplicationIDDetails(cursor, applicationIDObj);
				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return applicationIDObj;
	}

	/**
	 * used to fetch the agent details from DB
	 * 
	 * @return User object
	 */
	public User getAgentDetails() {
		Cursor tokenCursor = null;
		User user = null;
		try {
			// UserInfo is read by column position: 0 is the plain user name, then token, expiry,
			// role, full name and password, all encrypted. This must stay in the same order as the
			// puts in insertTokenDetails. Only the first row is read, and an empty table returns
			// null.
			tokenCursor = getDB().rawQuery(FETCH_TOKEN, null);
			if (tokenCursor != null && tokenCursor.moveToFirst()) {
				// This fills the shared User instance in place. If a later decrypt throws, the
				// instance is returned with only the fields set before the failure.
				user = User.getInstance();
				user.setUser_name(tokenCursor.getString(0));
				user.setAccess_token(new String(EncryptorDecryptor.decryptorMethod(tokenCursor.getBlob(1))));
				// The text parsed here is whatever insertTokenDetails wrote from
				// getToken_expiry().toString().
				user.setToken_expiry(EcollectHelper.sqlDateToJavaDate(new String(EncryptorDecryptor.decryptorMethod(tokenCursor.getBlob(2)))));
				user.setRole(new String(EncryptorDecryptor.decryptorMethod(tokenCursor.getBlob(3))));
				user.setFullName(new String(EncryptorDecryptor.decryptorMethod(tokenCursor.getBlob(4))));
				user.setPassword(new String(EncryptorDecryptor.decryptorMethod(tokenCursor.getBlob(5))));
			}

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			if (tokenCursor != null)
				tokenCursor.close();
		}
		return user;
	}

	/**
	 * Used to fetch the lead details for the corresponding lead id
	 * 
	 * @param leadId
	 * @return Map<String, String> details
	 */
	public Map<String, String> getLeadDetails(String leadId) {

		Map<String, String> leadDetails = new HashMap<String, String>();
		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_LEAD_DETAILS_BY_LEAD_ID, new String[] { leadId });
			if (cursor.moveToFirst()) {
				do {

					// A repeated labelId overwrites the earlier value in the map.
					leadDetails.put(cursor.getString(cursor.getColumnIndex("labelId")),
							cursor.getString(cursor.getColumnIndex("value")));
				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return leadDetails;
	}

	/**
	 * Used to fetch the lead docs for the corresponding lead id
	 * 
	 * @param receiptNumber
	 * @return List<DocumentPojo> details
	 */
	public List<DocumentPojo> getLeadDocs(String receiptNumber) {
		List<DocumentPojo> pdocs = new ArrayList<DocumentPojo>();
		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_LEAD_DOCS_BY_LEAD_ID, new String[] { receiptNumber });
			if (cursor.moveToFirst()) {
				do {

					DocumentPojo pojo = new DocumentPojo();
					pojo.setId(cursor.getString(cursor.getColumnIndex("profileIdentificationTypeId")));
					pojo.setProfileIdentificationTypeName(cursor.getString(cursor.getColumnIndex("profileIdentificationTypeName")));
					pojo.setProfileIdentificationTypeId(cursor.getString(cursor.getColumnIndex("profileIdentificationTypeId")));

					String path = cursor.getString(cursor.getColumnIndex("path"));
					File in = new File(path);
					List<File> listOfFiles = new ArrayList<File>();
					listOfFiles.add(in);

					pojo.setFile(listOfFiles);
					pdocs.add(pojo);

				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return pdocs;
	}

	/**
	 * returns the max limits corresponding to the userId
	 * 
	 * @param userId
	 * @return MaxLimit object
	 **/
	public MaxLimit getMaxLimitForUser(String userId) {
		MaxLimit maxLimitObj = new MaxLimit();
		Cursor cursor = null;
		try {

			// With several rows the last one wins. No row returns a MaxLimit with default values.
			cursor = getDB().rawQuery(FETCH_MAX_LIMITS_BY_USER_ID, new String[] { userId });
			if (cursor.moveToFirst()) {
				do {

					maxLimitObj.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
					maxLimitObj.setMaxAmount(cursor.getDouble(cursor.getColumnIndex("maxAmount")));
					maxLimitObj.setMaxReceipts(cursor.getInt(cursor.getColumnIndex("maxReceipts")));
				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return maxLimitObj;
	}

	/**
	 * Used to fetch all the payment basic details for the corresponding
	 * receiptno
	 * 
	 * @param receiptNumber
	 * @return PaymentBasic details
	 */
	public PaymentBasic getPaymentBasicFromDataBase(String receiptNumber) {
		PaymentBasic paymentBasics = new PaymentBasic();
		Cursor cursor = null;
		try {

			// Rows are merged into one object, so the last row's values win.
			cursor = getDB().rawQuery(FETCH_PAYMENT_BASIC_BY_RECEIPTNO, new String[] { receiptNumber });
			if (cursor.moveToFirst()) {
				do {
					paymentBasics = convertCursorToPaymentBasic(cursor, paymentBasics);

				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return paymentBasics;
	}

	/**
	 * Used to fetch all the paymentdenomination details for the corresponding
	 * receiptno
	 * 
	 * @param receiptNumber
	 * @return PaymentDenominationDetails details
	 */
	public PaymentDenominationDetails getPaymentDenominations(String receiptNumber) {
		PaymentDenominationDetails paymentDenominationDetailse = new PaymentDenominationDetails();
		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_PAYMENT_DENOMINATIONS_BY_RECEIPTNO, new String[] { receiptNumber });
			if (cursor.moveToFirst()) {
				do {
					paymentDenominationDetailse = convertCursorToPaymentDenomianionObj(cursor, paymentDenominationDetailse);
				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return paymentDenominationDetailse;
	}

	/**
	 * Used to fetch all the payment docs for the corresponding receiptno
	 * 
	 * @param receiptNumber
	 * @return List<ContractPaymentDocuments> details
	 */
	public List<ContractPaymentDocuments> getPaymentDocs(String receiptNumber) {
		List<ContractPaymentDocuments> pdocs = new ArrayList<ContractPaymentDocuments>();
		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_PAYMENT_DOCS_BY_RECEIPTNO, new String[] { receiptNumber });
			if (cursor.moveToFirst()) {
				do {
					ContractPaymentDocuments cpds = convertCursorToPaymentDoc(cursor, new ContractPaymentDocuments());
					pdocs.add(cpds);

				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return pdocs;
	}

	/**
	 * Used to fetch the other charges for the corresponding receiptno
	 * 
	 * @param receiptNumber
	 * @return PaymentOtherCharges details
	 */
	public PaymentOtherCharges getPaymentOtherCharges(String receiptNumber) {
		PaymentOtherCharges po = new PaymentOtherCharges();

		Cursor cursor = null;
		try {

			cursor = getDB().rawQuery(FETCH_PAYMENT_EXTRA_CHARGES_BY_RECEIPTNO, new String[] { receiptNumber });
			if (cursor.moveToFirst()) {
				do {
					po = convertCursorToOtherChargesObj(cursor, po);

				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return po;

	}

	/**
	 * used to fetch ReceiptDetails object from DB for given receiptno
	 * 
	 * @param receiptNumber
	 * @return ReceiptDetails object
	 */
	public ReceiptDetails getReceiptDetails(String receiptNumber) {
		ReceiptDetails receiptDetails = new ReceiptDetails();
		Cursor cursor = null;
		try {

			// Each row also loads its child tables, and the last row wins.
			cursor = getDB().rawQuery(FETCH_RECEIPT_DETAILS_BY_RECEIPTNO, new String[] { receiptNumber });
			if (cursor.moveToFirst()) {
				do {
					receiptDetails = convertCursorToReceiptDetailsObj(cursor, receiptDetails);
				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return receiptDetails;
	}

	/**
	 * used to fetch all Receipt Number objects of the given agent from DB which
	 * are of given status.
	 * 
	 * @param status
	 * @param userName
	 * @return List<Receipt> object
	 */
	public List<Receipt> getReceiptNumbersAllocated(ReceiptStatus status,String userName) {
		List<Receipt> listOfReceiptNumbers = new ArrayList<Receipt>();
		Cursor cursor = null;
		try {

			// A null status returns an empty list without querying.
			if (status != null) {
				cursor = getDB().rawQuery(FETCH_RECEIPT_NUMBERS_BY_STATUS, new String[] { status.toString(),userName });
				if (cursor.moveToFirst()) {
					do {

						Receipt object = convertCursorToReceiptObj(cursor, new Receipt());
						listOfReceiptNumbers.add(object);
					} while (cursor.moveToNext());
				}
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return listOfReceiptNumbers;
	}

	/**
	 * used to fetch the Receipts per day from DB based on the userId and date
	 * 
	 * @param userId
	 * @param date
	 * @return ReceiptPerDay
	 */
	public ReceiptPerDay getReceiptsForUser(String userId, String date) {

		ReceiptPerDay receiptPerDay = new ReceiptPerDay();
		Cursor cursor = null;
		try {

			// The date is compared as text, so it must be in the same format that
			// storeReceiptsPerDayDetails wrote.
			cursor = getDB().rawQuery(FETCH_RECEIPTS_PER_DAY_BY_USER_ID, new String[] { userId, date });
			if (cursor.moveToFirst()) {
				do {

					receiptPerDay.setUserId(cursor.getString(cursor.getColumnIndex("userId")));
					receiptPerDay.setDate(cursor.getString(cursor.getColumnIndex("date")));
					receiptPerDay.setTotalAmount(cursor.getDouble(cursor.getColumnIndex("totalAmount")));
					receiptPerDay.setTotalReceipts(cursor.getInt(cursor.getColumnIndex("totalReceipts")));
				} while (cursor.moveToNext());
			}
		} catch (Exception ex) {

		} finally {
			if (cursor != null)
				cursor.close();
		}
		return receiptPerDay;
	}

	/**
	 * used to insert token details to DB.
	 * 
	 * @param user
	 * @return boolean Value
	 */
	public boolean insertTokenDetails(User user) {
		ContentValues contentValues = new ContentValues();
		// The user name is stored lowercased, so lookups or deletes by AgentUserName must pass a
		// lowercased name. There is no try here: a null user or null field throws
		// NullPointerException to the caller before anything is inserted.
		contentValues.put("AgentUserName", (user.getUser_name()).toLowerCase());
		contentValues.put("Token", EncryptorDecryptor.encryptorMethod(user.getAccess_token().getBytes()));
		contentValues.put("Token_Expiry",
				EncryptorDecryptor.encryptorMethod((user.getToken_expiry().toString()).getBytes()));
		contentValues.put("role", EncryptorDecryptor.encryptorMethod((user.getRole()).getBytes()));
		contentValues.put("fullName", EncryptorDecryptor.encryptorMethod((user.getFullName()).getBytes()));
		contentValues.put("password", EncryptorDecryptor.encryptorMethod((user.getPassword()).getBytes()));

		return insertData("UserInfo", contentValues);
	}

	/**
	 * used to check the DB if max limit data exists or not for the corresponding userId
	 * 
	 * @param userId
	 * @return boolean value
	 */
	public boolean maxLimitDataExistsForUser(String userId) {
		// The result is true for one or more rows. A failed query reports false, which makes
		// storeMaxLimitsDetails insert a new row.
		boolean exists = false;
		Cursor cursor = null;
		try {
			cursor = getDB().rawQuery(FETCH_MAX_LIMITS_BY_USER_ID, new String[] { userId });
			if (cursor.getCount() != 0)
				exists = true;
		} catch (Exception ex) {
		} finally {
			if (cursor != null)
				cursor.close();

		}
		return exists;
	}
	
	/**
	 * Stores all the account details allocated to an agent in the android DB
	 * 
	 * @param accountDetails
	 * @return boolean value
	 */
	public boolean storeAccountDetails(List<AccountDetails> accountDetails) {
		try {

			boolean isInserted = false;

			// An empty list runs no insert and returns false. The result reflects only the last
			// row's insert. Account details are stored as plain text.
			if (accountDetails != null && accountDetails.size() >= 0) {
				for (AccountDetails details : accountDetails) {

					ContentValues contentValues = new ContentValues();
					contentValues.put("AccountNumber", details.getAccountNo());
					contentValues.put("ContractID", details.getContractId());
					contentValues.put("CustomerName", details.getCustomerName());
					contentValues.put("Email", details.geteMailId());
					contentValues.put("EMIAmount", details.getEmiAmount());
					contentValues.put("MobileNumber", details.getMobileNo());
					contentValues.put("PTPAmount", details.getPtpAmount());

					isInserted = insertData("AccountDetails", contentValues);
				}
			}

			return isInserted;
		} catch (Exception e) {
			return false;
		}

	}

	/**
	 * Store the account numbers allocated to a user in android DB
	 * 
	 * @param accountsAllocated
	 * @param agentUserName
	 * @return boolean value
	 */
	public boolean storeAccountNumbersAllocated(List<AccountAllocated> accountsAllocated, String agentUserName) {
		try {

			boolean isInserted = false;
			// The account number and customer name are encrypted, while the ID and agent name stay
			// plain. An empty list returns false.
			if (accountsAllocated != null && accountsAllocated.size() >= 0) {
				for (AccountAllocated accountAllocated : accountsAllocated) {
					ContentValues contentValues = new ContentValues();
					contentValues.put("AccountID", accountAllocated.getId());
					contentValues.put("AccountNumber",
							EncryptorDecryptor.encryptorMethod((accountAllocated.getAccountNo()).getBytes()));
					contentValues.put("CustomerName",
							EncryptorDecryptor.encryptorMethod((accountAllocated.getFullName()).getBytes()));
					contentValues.put("AgentUserName", agentUserName);
					isInserted = insertData("AccountsAllocated", contentValues);
				}
			}
			return isInserted;
		} catch (Exception e) {
			return false;
		}

	}

	/**
	 * store the application details in the DB
	 * 
	 * @param applicationIDDetails
	 * @return boolean value
	 */
	public boolean storeApplicationIDDetails(ApplicationIDDetails applicationIDDetails) {

		try {
			if (applicationIDDetails != null) {
				ContentValues contentValues = new ContentValues();
				contentValues.put("AccountNumber", applicationIDDetails.getId());
				contentValues.put("CustomerName", applicationIDDetails.getCustomerName());
				contentValues.put("EmailID", applicationIDDetails.getEmailID());
				contentValues.put("MobileNumber", applicationIDDetails.getMobileNo());

				return insertData("ApplicationDetails", contentValues);
			}

		} catch (Exception exception) {
			// Do nothing
		}
		return false;
	}

	/**
	 * Store the Lead details for the LeadID in the Android DB
	 * 
	 * @param details
	 *            label id to value map
	 * @param leadId
	 * @return boolean value
	 */
	public boolean storeLeadDetails(Map<String, String> details, String leadId) {
		try {

			boolean isInserted = false;

			// Map iteration order is not fixed, so rows go in any order. The result reflects only
			// the last insert.
			if (details != null && details.size() >= 0) {

				for (String key : details.keySet()) {

					ContentValues contentValues = new ContentValues();
					contentValues.put("leadId", leadId);
					contentValues.put("labelId", key);
					contentValues.put("value", details.get(key));

					isInserted = insertData("LeadData", contentValues);
				}
			}
			return isInserted;
		} catch (Exception e) {
			return false;
		}
	}

	
	/**
	 * Store the Lead document for the LeadID (type id, type name, path and file
	 * name) in the Android DB
	 * 
	 * @param pojo
	 * @param leadId
	 * @return boolean value
	 */
	public boolean storeLeadDocuments(DocumentPojo pojo, String leadId) {
		try {
			if (pojo != null) {
				ContentValues contentValues = new ContentValues();
				contentValues.put("leadId", leadId);
				contentValues.put("profileIdentificationTypeName", pojo.getProfileIdentificationTypeName());
				contentValues.put("profileIdentificationTypeId", pojo.getProfileIdentificationTypeId());

				List<File> listOfFiles = pojo.getFile();
				// Only the first file is stored. A null or empty file list throws and returns
				// false.
				contentValues.put("path", listOfFiles.get(0).getAbsolutePath());
				contentValues.put("fileName", listOfFiles.get(0).getName());

				return insertData("LeadDocuments", contentValues);
			}

		} catch (Exception exception) {
			// Do nothing
		}
		return false;
	}
	

	/**
	 * Store the max limits of a user, or update them if they already exist
	 * 
	 * @param maxLimitObj
	 * @return boolean value
	 */
	public boolean storeMaxLimitsDetails(MaxLimit maxLimitObj) {

		try {
			// The existence check and the insert or update are separate statements. A null
			// maxLimitObj throws here and ends as false.
			if (!maxLimitDataExistsForUser(maxLimitObj.getUserId())) {
				ContentValues contentValues = new ContentValues();
				contentValues.put("userId", maxLimitObj.getUserId());
				contentValues.put("maxReceipts", maxLimitObj.getMaxReceipts());
				contentValues.put("maxAmount", maxLimitObj.getMaxAmount());

				return insertData("MaxLimits", contentValues);
			} else
				return updateMaxLimitByUser(maxLimitObj);
		} catch (Exception exception) {
			// Do nothing
		}
		return false;
	}

	/**
	 * Store Other charges details for the corresponding receiptNumber
	 * 
	 * @param paymentOtherCharges
	 * @param receiptNumber
	 * @return boolean value
	 */
	public boolean storeOtherCharges(PaymentOtherCharges paymentOtherCharges, String receiptNumber) {

		try {
			if (paymentOtherCharges != null) {
				ContentValues contentValues = new ContentValues();
				// These are stored as doubles and read back through getString and Double.valueOf.
				contentValues.put("OverDueAmount", paymentOtherCharges.getOverdueAmount());
				contentValues.put("BounceCharges", paymentOtherCharges.getBounceCharges());
				contentValues.put("PenalCharges", paymentOtherCharges.getPenalInterest());
				contentValues.put("ReceiptNumber", receiptNumber);

				return insertData("OtherCharges", contentValues);
			}

		} catch (Exception exception) {
			// Do nothing
		}
		return false;
	}

	/**
	 * Store payment basic details for the corresponding receiptNumber
	 * 
	 * @param paymentBasics
	 * @param receiptNumber
	 * @return boolean value
	 */
	public boolean storePaymentBasic(PaymentBasic paymentBasics, String receiptNumber) {

		try {
			if (paymentBasics != null) {
				ContentValues contentValues = new ContentValues();
				contentValues.put("Customername",
						EncryptorDecryptor.encryptorMethod((paymentBasics.getCustomername()).getBytes()));
				contentValues.put("panNO",
						EncryptorDecryptor.encryptorMethod((paymentBasics.getPanNo()).getBytes()));
				contentValues.put("emailId",
						EncryptorDecryptor.encryptorMethod((paymentBasics.geteMailId()).getBytes()));
				contentValues.put("mobileNo",
						EncryptorDecryptor.encryptorMethod((paymentBasics.getMobileNo()).getBytes()));
				// Booleans are stored as 1 or 0 to match the read in convertCursorToPaymentBasic.
				contentValues.put("isNEWMobile", paymentBasics.isNewMobileNo() ? 1 : 0);
				contentValues.put("isNewEmail", paymentBasics.isNewPrimaryEmail() ? 1 : 0);
				contentValues.put("ReceiptNumber", receiptNumber);

				return insertData("PaymentBasic", contentValues);
			}

		} catch (Exception exception) {
			// Do nothing
		}
		return false;
	}

	/**
	 * Store payment denominations details for the corresponding receiptNumber
	 * 
	 * @param paymentDenominationDetailse
	 * @param receiptNumber
	 * @return boolean value
	 */
	public boolean storePaymentDenomiantions(PaymentDenominationDetails paymentDenominationDetailse, String receiptNumber) {
		try {
			if (paymentDenominationDetailse != null) {

				ContentValues contentValues = new ContentValues();
				contentValues.put("BankName",
						EncryptorDecryptor.encryptorMethod((paymentDenominationDetailse.getBankName()).getBytes()));
				contentValues.put("BranchName",
						EncryptorDecryptor.encryptorMethod((paymentDenominationDetailse.getBranchName()).getBytes()));
				contentValues.put("InstrumentNumber",
						EncryptorDecryptor.encryptorMethod((paymentDenominationDetailse.getInstrumentNo()).getBytes()));

				// Only PaymentMode is guarded. A null bank, branch or instrument number throws,
				// and nothing is inserted.
				if (paymentDenominationDetailse.getPaymentMode() != null) {
					contentValues.put("PaymentMode",
							EncryptorDecryptor.encryptorMethod((paymentDenominationDetailse.getPaymentMode().toString()).getBytes()));
				}

				contentValues.put("Thousands",
						EncryptorDecryptor.encryptorMethod(convertingToString(paymentDenominationDetailse.getD1000x()).getBytes()));

				contentValues.put("Fivehundreds",
						EncryptorDecryptor.encryptorMethod(convertingToString(paymentDenominationDetailse.getD500x()).getBytes()));

				contentValues.put("Hundreds",
						EncryptorDecryptor.encryptorMethod(convertingToString(paymentDenominationDetailse.getD100x()).getBytes()));

				contentValues.put("Fifties",
						EncryptorDecryptor.encryptorMethod(convertingToString(paymentDenominationDetailse.getD50x()).getBytes()));

				contentValues.put("Twenties",
						EncryptorDecryptor.encryptorMethod(convertingToString(paymentDenominationDetailse.getD20x()).getBytes()));

				contentValues.put("Tens",
						EncryptorDecryptor.encryptorMethod(convertingToString(paymentDenominationDetailse.getD10x()).getBytes()));

				contentValues.put("Others",
						EncryptorDecryptor.encryptorMethod(convertingToString(paymentDenominationDetailse.getdOther()).getBytes()));

				contentValues.put("ReceiptNumber", receiptNumber);

				return insertData("PaymentDenominations", contentValues);
			}

		} catch (Exception exception) {
			// Do nothing
		}
		return false;
	}

	/**
	 * method to store payment docs details
	 * 
	 * @param contractPaymentDocuments
	 * @param receiptNumber
	 * @return boolean value
	 */
	public boolean storePaymentDocs(ContractPaymentDocuments contractPaymentDocuments, String receiptNumber) {
		try {

			// There is no null check on the document: null throws and returns false.
			ContentValues contentValues = new ContentValues();

			contentValues.put("Path",
					EncryptorDecryptor.encryptorMethod((contractPaymentDocuments.getPath()).getBytes()));

			if (contractPaymentDocuments.getFileName() != null) {
				contentValues.put("FileName", contractPaymentDocuments.getFileName());
			}
			contentValues.put("FileSize",
					EncryptorDecryptor.encryptorMethod(convertingToString(contractPaymentDocuments.getFileSize()).getBytes()));

			if (contractPaymentDocuments.getCustomType() != null) {
				contentValues.put("CustomType",
						EncryptorDecryptor.encryptorMethod((contractPaymentDocuments.getCustomType().toString()).getBytes()));
			}
			contentValues.put("ReceiptNumber", receiptNumber);

			return insertData("PaymentDocs", contentValues);
		} catch (Exception exception) {
			// Do nothing
		}
		return false;
	}

	/**
	 * store the receipt details in the DB
	 * 
	 * @param receiptDetails
	 * @return boolean value
	 */
	public boolean storeReceiptDetails(ReceiptDetails receiptDetails) {

		try {
			if (receiptDetails != null) {
				ContentValues contentValues = new ContentValues();
				contentValues.put("ReceiptNumber", receiptDetails.getReceiptNo());
				contentValues.put("AmountPaid",
						EncryptorDecryptor.encryptorMethod(convertingToString(receiptDetails.getAmount()).getBytes()));
				// getPaymentBasic() must be non-null, or the call throws and nothing is inserted.
				if (receiptDetails.getPaymentBasic().getRelationshipWithCustomer() != null) {
					contentValues.put("RelationWithCustomer", EncryptorDecryptor.encryptorMethod(
							(receiptDetails.getPaymentBasic().getRelationshipWithCustomer().toString()).getBytes()));
				}
				contentValues.put("PanCardNumber",
						EncryptorDecryptor.encryptorMethod((receiptDetails.getPaymentBasic().getPanNo()).getBytes()));
				contentValues.put("MobileNo",
						EncryptorDecryptor.encryptorMethod((receiptDetails.getPaymentBasic().getMobileNo()).getBytes()));
				contentValues.put("EmailID",
						EncryptorDecryptor.encryptorMethod((receiptDetails.getPaymentBasic().geteMailId()).getBytes()));
				contentValues.put("PayorImageName", EncryptorDecryptor
						.encryptorMethod((receiptDetails.getPaymentBasic().getPayorImageName()).getBytes()));
				contentValues.put("AccountNumber", receiptDetails.getAccountNo());

				return insertData("ReceiptDetails", contentValues);
			}

		} catch (Exception exception) {
			// Do nothing
		}
		return false;
	}

	/**
	 * Store the receipts allocated to a user in a DB
	 * 
	 * @param listOfReceiptNumbers
	 * @param agentUserName
	 * @return boolean value
	 */
	public boolean storeReceiptNumbersAllocated(List<Receipt> listOfReceiptNumbers, String agentUserName) {
		try {

			boolean isInserted = false;
			// Both null and empty lists return false. Otherwise the result is the last insert's.
			if (listOfReceiptNumbers != null && listOfReceiptNumbers.size() >= 0) {
				for (Receipt receipt : listOfReceiptNumbers) {
					ContentValues contentValues = new ContentValues();
					contentValues.put("ReceiptID", receipt.getReceiptID());
					contentValues.put("ReceiptNumber", receipt.getReceiptNumber());
					if (receipt.getStatus() != null) {
						contentValues.put("status", receipt.getStatus().toString());
					} else {
						// A receipt without a status is stored as NOT_USED, so deleteReceiptNumber
						// will later remove it.
						contentValues.put("status", ReceiptStatus.NOT_USED.toString());
					}
					contentValues.put("AgentUserName", agentUserName);
					isInserted = insertData("ReceiptsAllocated", contentValues);
				}

				return isInserted;
			}
		} catch (Exception e) {
			return false;
		}
		return false;

	}

	/**
	 * Stores the receipt Per day details for a user
	 * 
	 * @param receiptPerDayObj
	 * @return boolean value
	 */
	public boolean storeReceiptsPerDayDetails(ReceiptPerDay receiptPerDayObj) {
		try {
			if (receiptPerDayObj != null) {
				ContentValues contentValues = new ContentValues();
				contentValues.put("userId", receiptPerDayObj.getUserId());
				contentValues.put("date", receiptPerDayObj.getDate());
				contentValues.put("totalReceipts", receiptPerDayObj.getTotalReceipts());
				contentValues.put("totalAmount", receiptPerDayObj.getTotalAmount());

				return insertData("IssuedReceiptsPerDay", contentValues);
			}
		}

		catch (Exception exception) {
			// Do nothing
		}

		return false;
	}

	/**
	 * Update the Max limits for a particular userId
	 * 
	 * @param maxLimitsObj
	 * @return boolean
	 */
	public boolean updateMaxLimitByUser(MaxLimit maxLimitsObj) {

		try {
			ContentValues contentValues = new ContentValues();
			contentValues.put("maxAmount", maxLimitsObj.getMaxAmount());
			contentValues.put("maxReceipts", maxLimitsObj.getMaxReceipts());
			// A null userId becomes the text "null" here.
			return updateData("MaxLimits", contentValues, "userId = ?",
					new String[] { String.valueOf(maxLimitsObj.getUserId()) });

		} catch (Exception exception) {
			// Do nothing
		}
		return false;
	}

	/***
	 * Updates the status of receiptNumber based on the receiptNumber
	 * 
	 * @param status
	 * @param receiptNumber
	 * @return boolean value
	 */
	public boolean updateReceiptStatus(ReceiptStatus status, String receiptNumber) {
		ContentValues cv = new ContentValues();
		// With a null status no column is set. SQLiteDatabase.update rejects empty values, so the
		// row keeps its old status.
		if (status != null) {
			cv.put("status", status.toString());
		}
		return updateData("ReceiptsAllocated", cv, "ReceiptNumber=?", new String[] { receiptNumber });
	}

}
