/*
 * Defines the SQLite schema of a local store for leads, uploaded documents, agent login data,
 * allocated receipts, account details and payment records, and opens it through Android's
 * SQLiteOpenHelper. Every table is a CREATE TABLE IF NOT EXISTS string built by joining public
 * column-name constants with type suffixes. SQLiteOpenHelper calls onCreate when the database file
 * does not exist yet and onUpgrade when the stored version is below DATABASE_VERSION. onUpgrade
 * re-runs the create statements and then calls onCreate. Because every statement is guarded by IF
 * NOT EXISTS, tables that already exist are skipped and keep their rows and columns.
 */
package com.solvavel.e2e.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.solvavel.e2e.helper.E2EHelper;

public class DataBaseHandler extends SQLiteOpenHelper {

	/**
	 * File name SQLiteOpenHelper opens in the app's database directory; changing it makes the
	 * helper create a fresh, empty file instead of opening the existing one.
	 */
	private static final String DATABASE_NAME = "ensource_fe.1";
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade with the stored and new versions on
	 * devices that already have the file; at 1, only onCreate runs, on first open.
	 */
	private static final int DATABASE_VERSION = 1;
	/**
	 * Each type suffix starts with a space because it is appended directly to a column name, e.g.
	 * FIRST_NAME + TEXT_TYPE gives "firstName TEXT".
	 */
	private static final String TEXT_TYPE = " TEXT";
	private static final String INTEGER_TYPE = " INTEGER";
	private static final String DECIMAL_TYPE = " DECIMAL";
	public static final String LEAD_DATA_TABLE_NAME = "LeadData";
	public static final String LEAD_DETAILS_ID = "leadDetailsId";
	public static final String PROFILE_CUSTOM_FIELD_TYPE_ID = "profileCustomFieldTypeId";
	public static final String OBSERVATION = "observation";
	public static final String PROFILE_CUSTOM_FIELD_SELECTED_ID = "profileCustomFiledSelectedId";

	public static final String PROFILE_ID = "profileId";
	public static final String ITEM_ID = "itemId";
	public static final String STATIC_FIELDS_TABLE_NAME = "staticFieldTable";

	public static final String FIRST_NAME = "firstName";
	public static final String LAST_NAME = "lastName";
	public static final String PHONE_NUM = "phoneNumber";
	public static final String EMAIL_ID = "emailId";
	public static final String EMPLOYMENT = "employement";
	public static final String DOB = "dob";
	public static final String CITY_OF_RESIDENCE = "cityOfResidence";
	public static final String LOAN_REQUIRED = "loanRequired";
	public static final String MONTHLY_INCOME = "monthlyIncome";
	public static final String BUDGET_INSTALLMENT = "budgetInstallment";

	public static final String PROFILE_IMAGE_PATH = "profileImagePath";

	public static final String UPLOAD_DOCUMENT_TABLE_NAME = "UploadDocument";
	public static final String UPLOAD_DOC_ID = "uploadDocId";
	public static final String IDENTIFICATION_TYPE = "identificationType";

	public static final String IDENTIFICATION_DOC_TABLE_NAME = "IdentificationDocType";
	public static final String IDENTIFICATION_DOC_TYPE_ID = "identificationDocTypeId";
	public static final String IDENTIFICATION_DOC = "identificationDoc";
	public static final String IDENTIFICATION_SIZE = "size";

	public static final String FILENAME = "fileName";
	public static final String PATH = "path";
	public static final String FILE_PATH = "filePath";

	public static final String UPLOAD_FIELD_TABLE_NAME = "uploadField";

	/**
	 * The first column name is written as the literal "leadDetailsId", the same text as
	 * LEAD_DETAILS_ID; the result is "CREATE TABLE IF NOT EXISTS uploadField(leadDetailsId
	 * INTEGER, profileCustomFieldTypeId INTEGER, observation TEXT, profileCustomFiledSelectedId
	 * INTEGER);".
	 */
	private static final String UPLOAD_FIELD_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ UPLOAD_FIELD_TABLE_NAME + "(leadDetailsId"
			+ INTEGER_TYPE + ", "  + PROFILE_CUSTOM_FIELD_TYPE_ID
			+ INTEGER_TYPE + ", " +  OBSERVATION
			+ TEXT_TYPE + ", " + PROFILE_CUSTOM_FIELD_SELECTED_ID + INTEGER_TYPE +");";

	/**
	 * Maps a lead to profile and item ids, with no key, so the same combination can be stored more
	 * than once.
	 */
	private static final String LEAD_DATA_TABLE = "CREATE TABLE IF NOT EXISTS " + LEAD_DATA_TABLE_NAME
			+ "(leadDetailsId" + INTEGER_TYPE + ", " + PROFILE_ID + INTEGER_TYPE + ", " + ITEM_ID + INTEGER_TYPE + ");";

	/**
	 * leadDetailsId is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it on insert when it
	 * is omitted and never reuses a value from a deleted row.
	 */
	private static final String STATIC_FIELD_TABLE = "CREATE TABLE IF NOT EXISTS "+STATIC_FIELDS_TABLE_NAME+"(leadDetailsId"
			+ INTEGER_TYPE+ " PRIMARY KEY AUTOINCREMENT" + ", " +FIRST_NAME+ TEXT_TYPE +", "+ LAST_NAME+ TEXT_TYPE+", "+PHONE_NUM
			+ INTEGER_TYPE+ ", " + EMAIL_ID+ TEXT_TYPE+ ", " + EMPLOYMENT+ TEXT_TYPE + ", " + DOB+ TEXT_TYPE + ", " + CITY_OF_RESIDENCE+ TEXT_TYPE +
			", " + LOAN_REQUIRED+ TEXT_TYPE+ ", " + MONTHLY_INCOME+ TEXT_TYPE + ", " + PROFILE_IMAGE_PATH+ TEXT_TYPE + ", " + BUDGET_INSTALLMENT + TEXT_TYPE + ");";

	/**
	 * UploadDocument and IdentificationDocType both carry leadDetailsId and uploadDocId, the
	 * columns a query can join them on.
	 */
	private static final String UPLOAD_DOCUMENT_TABLE ="CREATE TABLE IF NOT EXISTS "+UPLOAD_DOCUMENT_TABLE_NAME+"("+LEAD_DETAILS_ID
			+INTEGER_TYPE+", "+UPLOAD_DOC_ID + INTEGER_TYPE + ", " + IDENTIFICATION_TYPE+ TEXT_TYPE + ");";

	private static final String IDENTIFICATION_DOC_TABLE ="CREATE TABLE IF NOT EXISTS " +IDENTIFICATION_DOC_TABLE_NAME+"("+LEAD_DETAILS_ID
			+INTEGER_TYPE+", "+UPLOAD_DOC_ID + INTEGER_TYPE + ", " + IDENTIFICATION_DOC_TYPE_ID + INTEGER_TYPE + ", " + IDENTIFICATION_DOC + TEXT_TYPE + ", " +
			FILENAME + TEXT_TYPE + ", " + FILE_PATH+ TEXT_TYPE + ", " + IDENTIFICATION_SIZE + INTEGER_TYPE +");";

	public static final String INCETIVE_SCHEMES_TABLE_NAME = "INCETIVE_SCHEMES";
	public static final String INCENTIVE_ID = "incentiveId";
	public static final String PRODUCT_NAME = "productName";
	public static final String DESCRIPTION = "description";
	public static final String PRODUCT = "product";

	public static final String GCM_DEVICE_REGISTRATION_TABLE_NAME = "gcmDeviceRegistation";
	public static final String GCM_DEVICE_ID = "registationId";
	public static final String GCM_DEVICE_REGISTRATION_STATUS = "registationStatus";

	/**
	 * incentiveId is assigned by SQLite on insert; the other three columns are free text.
	 */
	private static final String INCETIVE_SCHEMES_TABLE = "CREATE TABLE IF NOT EXISTS "+INCETIVE_SCHEMES_TABLE_NAME+"("+INCENTIVE_ID
			+INTEGER_TYPE+" PRIMARY KEY AUTOINCREMENT"+", "+PRODUCT_NAME+ TEXT_TYPE +
			", "+DESCRIPTION+ TEXT_TYPE + ", " + PRODUCT + TEXT_TYPE +");";

	/**
	 * Holds a registration id string with an integer status and has no key, so repeated inserts
	 * add rows rather than replacing one.
	 */
	private static final String GCM_DEVICE_REGISTRATION_TABLE = "CREATE TABLE IF NOT EXISTS "+GCM_DEVICE_REGISTRATION_TABLE_NAME+"("+GCM_DEVICE_ID
			+TEXT_TYPE+", "+GCM_DEVICE_REGISTRATION_STATUS+INTEGER_TYPE+");";

	public static final String LEAD_DOCS = "LeadDocuments";
	public static final String LABEL_ID = "labelId";
	public static final String VALUE = "value";
	public static final String LEAD_ID = "leadId";
	public static final String PROFILE_IDENTIFICATION_TYPE_NAME = "profileIdentificationTypeName";
	public static final String PROFILE_IDENTIFICATION_TYPE_ID = "profileIdentificationTypeId";
	/**
	 * FILE_NAME and FILENAME resolve to the same column name, "fileName", so either constant
	 * addresses the same column.
	 */
	public static final String FILE_NAME = "fileName";
	/**
	 * Same text as LEAD_DATA_TABLE_NAME, so CREATE_TABLE_LEAD_DATA names the same table as
	 * LEAD_DATA_TABLE.
	 */
	public static final String LEAD_DATA = "LeadData";

	public static final String USER_TABLE_NAME = "UserInfo";
	public static final String USER_NAME = "AgentUserName";
	public static final String TOKEN = "Token";
	public static final String TOKEN_EXPIRY = "Token_Expiry";
	public static final String ROLE = "role";
	public static final String FULL_NAME = "fullName";
	public static final String PASS_WORD = "password";

	public static final String RECEIPTS_TABLE_NAME = "ReceiptsAllocated";
	public static final String RECEIPT_ID = "ReceiptID";
	public static final String RECEIPT_STATUS = "status";
	public static final String RECEIPT_NUMBER = "ReceiptNumber";
	
	public static final String ACCOUNTS_TABLE_NAME = "AccountsAllocated";
	public static final String ACCOUNT_ID = "AccountID";
	public static final String ACCOUNT_NUMBER_ID = "AccountNumber";
	public static final String ACCOUNT_EMAIL_ID = "EmailID";
	public static final String ACCOUNT_MOBILE_NUMBER = "MobileNumber";
	public static final String ACCOUNT_CUSTOMERNAME = "CustomerName";
	/**
	 * ACCOUNT_NUMBER and ACCOUNT_NUMBER_ID both resolve to "AccountNumber"; the first keys
	 * AccountDetails and the second keys ApplicationDetails.
	 */
	public static final String ACCOUNT_NUMBER = "AccountNumber";
	
	public static final String ACCOUNT_NUMBER_APPLICATION_TABLE = "ApplicationDetails";
	
	public static final String ACCOUNTDETAILS_TABLE_NAME = "AccountDetails";
	public static final String ACCOUNTDETAILS_EMAIL = "Email";
	public static final String ACCOUNTDETAILS_MOBILENO = "MobileNumber";
	public static final String ACCOUNTDETAILS_CONTRACTID = "ContractID";
	public static final String ACCOUNTDETAILS_PTPAMOUNT = "PTPAmount";
	public static final String ACCOUNTDETAILS_EMIAMOUNT = "EMIAmount";
	public static final String ACCOUNTDETAILS_CUSTOMERNAME = "CustomerName";
	
	public static final String RECEIPT_DETAILS = "ReceiptDetails";
	public static final String RECEIPT_AMOUNT = "AmountPaid";
	public static final String RECEIPT_RELATIONWITHCUSTOMER = "RelationWithCustomer";
	public static final String RECEIPT_PAN = "PanCardNumber";
	public static final String RECEIPT_MOBILE_NO = "MobileNo";
	public static final String RECEIPT_EMAILID = "EmailID";
	public static final String RECEIPT_PAYOR_IMAGE_NAME = "PayorImageName";

	public static final String PAYMENT_DENOMINATIONS = "PaymentDenominations";
	public static final String PAYMENT_DENOMINATION_ID= "ID";
	public static final String PAYMENT_MODE = "PaymentMode";
	public static final String BANK_NAME = "BankName";
	public static final String BRANCH_NAME = "BranchName";
	public static final String INSTRUMENT_NUMBER = "InstrumentNumber";
	public static final String DENOMINATION_1000 = "Thousands";
	public static final String DENOMINATION_500 = "Fivehundreds";
	public static final String DENOMINATION_100 = "Hundreds";
	public static final String DENOMINATION_50 = "Fifties";
	public static final String DENOMINATION_20 = "Twenties";
	public static final String DENOMINATION_10 = "Tens";
	public static final String DENOMINATION_OTHER = "Others";

	public static final String PAYMENT_DOCS = "PaymentDocs";
	public static final String PAYMENT_DOCS_ID = "PaymentDocsID";
	public static final String PAYMENT_DOCS_PATH = "Path";
	public static final String PAYMENT_DOCS_FILENAME = "FileName";
	public static final String PAYMENT_DOCS_FILESIZE = "FileSize";
	public static final String PAYMENT_DOCS_CUSTOMETYPE = "CustomType";
	
	public static final String OTHER_CHARGES = "OtherCharges";
	public static final String OTHER_CHARGES_ID = "OtherChargesID";
	public static final String OVERDUE_AMOUNT = "OverDueAmount";
	public static final String BOUNCE_CHARGES = "BounceCharges";
	public static final String PENAL_CHARGES = "PenalCharges";
	
	public static final String PAYMENT_BASIC = "PaymentBasic";
	public static final String PAYMENT_ID = "PaymentID";
	public static final String CUSTOMER_NAME = "Customername";
	public static final String PAN_NO = "panNO";
	public static final String EMAILID = "emailId";
	public static final String MOBILE_NO = "mobileNo";
	public static final String IS_NEW_EMAIL = "isNewEmail";
	public static final String IS_NEW_MOBILE = "isNEWMobile";
	public static final String PAYER_IMAGE_NAME = "payerImageName";

	public static final String MAX_LIMITS_TABLE_NAME = "MaxLimits";
	public static final String USER_ID = "userId";
	public static final String MAX_RECEIPTS = "maxReceipts";
	public static final String MAX_AMOUNT = "maxAmount";
	/**
	 * userId is the primary key, so a second insert for the same user is rejected under the
	 * default conflict rule. SQLite gives DECIMAL columns numeric affinity and does not enforce
	 * the (7,3) precision.
	 */
	private static final String MAX_LIMITS = "CREATE TABLE IF NOT EXISTS " + MAX_LIMITS_TABLE_NAME
			+ "(" + USER_ID + TEXT_TYPE + " PRIMARY KEY" + ", " + MAX_RECEIPTS + INTEGER_TYPE +
			", " + MAX_AMOUNT + DECIMAL_TYPE + "(7,3)" +");";

	public static final String DAILY_ISSUE_RECEIPTS = "IssuedReceiptsPerDay";
	public static final String DATE = "date";
	public static final String TOTAL_RECEIPTS = "totalReceipts";
	public static final String TOTAL_AMOUNT = "totalAmount";
	/**
	 * Unlike MaxLimits this table has no key, so several rows may share one userId and date; any
	 * running total per day depends on how callers insert and update rows.
	 */
	private static final String ISSUED_RECEIPTS_PER_DAY = "CREATE TABLE IF NOT EXISTS " + DAILY_ISSUE_RECEIPTS
			+ "(" + USER_ID + TEXT_TYPE + ", " + DATE + TEXT_TYPE  + ", " + TOTAL_RECEIPTS + INTEGER_TYPE +
			", " + TOTAL_AMOUNT + DECIMAL_TYPE + "(7,3)" +");";
	
	/**
	 * Because LeadData already exists from LEAD_DATA_TABLE whenever this runs in onUpgrade, IF NOT
	 * EXISTS skips it, and the table keeps the leadDetailsId, profileId and itemId columns rather
	 * than these three.
	 */
	private static final String CREATE_TABLE_LEAD_DATA = "CREATE TABLE IF NOT EXISTS "+LEAD_DATA+"("+LEAD_ID
			+TEXT_TYPE+", "+LABEL_ID + TEXT_TYPE +", "+ VALUE + TEXT_TYPE + ");";

	/**
	 * Created in onUpgrade but not in onCreate, so on a fresh install with the current version
	 * this table does not exist.
	 */
	private static final String CREATE_TABLE_LEAD_DOCUMENTS = "CREATE TABLE IF NOT EXISTS "+LEAD_DOCS+"("+LEAD_ID+TEXT_TYPE+", "+
			PROFILE_IDENTIFICATION_TYPE_NAME + TEXT_TYPE + ", " + PROFILE_IDENTIFICATION_TYPE_ID + TEXT_TYPE + ", "+ PATH +
			TEXT_TYPE+ ", " + FILENAME + TEXT_TYPE + ");";

	/**
	 * Stores login data per agent: user name, token with its expiry, role, full name and password,
	 * all as TEXT.
	 */
	private static final String CREATE_TABLE_AGENT = "CREATE TABLE IF NOT EXISTS "+USER_TABLE_NAME+"("+USER_NAME
			+TEXT_TYPE+", "+ TOKEN + TEXT_TYPE +", "+ TOKEN_EXPIRY + TEXT_TYPE+", "+ROLE+TEXT_TYPE+ ", " +
			FULL_NAME + TEXT_TYPE + ", " + PASS_WORD + TEXT_TYPE + " );";

	/**
	 * ReceiptID is the text primary key; the FOREIGN KEY clause ties each receipt row to an agent
	 * by AgentUserName.
	 */
	private static final String CREATE_TABLE_RECEIPTS_ALLOCATED = "CREATE TABLE IF NOT EXISTS "+RECEIPTS_TABLE_NAME+"("+RECEIPT_ID
			+TEXT_TYPE+" PRIMARY KEY, "+ RECEIPT_STATUS + TEXT_TYPE +", "+RECEIPT_NUMBER+TEXT_TYPE +", "+ USER_NAME + TEXT_TYPE +
			", FOREIGN KEY(" +USER_NAME + ") REFERENCES "+ USER_TABLE_NAME+"("+USER_NAME+"));";
	
	/**
	 * Keyed by account number, one row per account; the customer's name, mobile number and email
	 * are stored as text.
	 */
	private static final String CREATE_TABLE_ACCOUNTS_APPLICATION_DETAILS = "CREATE TABLE IF NOT EXISTS "+ACCOUNT_NUMBER_APPLICATION_TABLE+"("+ACCOUNT_NUMBER_ID
			+TEXT_TYPE+" PRIMARY KEY, "+ACCOUNT_CUSTOMERNAME +TEXT_TYPE +", "+ACCOUNT_MOBILE_NUMBER+TEXT_TYPE+","+ACCOUNT_EMAIL_ID + TEXT_TYPE + ");";
	
	/**
	 * ContractID is INTEGER while the PTP and EMI amounts use REAL, SQLite's floating-point
	 * storage class; the account number is the primary key.
	 */
	private static final String CREATE_TABLE_ACCOUNTDETAILS = "CREATE TABLE IF NOT EXISTS "+ACCOUNTDETAILS_TABLE_NAME+"("+ACCOUNT_NUMBER
			+TEXT_TYPE+" PRIMARY KEY, "+ ACCOUNTDETAILS_CONTRACTID + INTEGER_TYPE +", "+ACCOUNTDETAILS_EMAIL+TEXT_TYPE +", "+ ACCOUNTDETAILS_MOBILENO + 
			TEXT_TYPE + ", " + ACCOUNTDETAILS_CUSTOMERNAME + TEXT_TYPE + ", " + ACCOUNTDETAILS_PTPAMOUNT + " REAL" + ", " + ACCOUNTDETAILS_EMIAMOUNT + " REAL" + ");";

	/**
	 * Keyed by receipt number, so one receipt number holds one detail row; AmountPaid is stored as
	 * TEXT, not as a number.
	 */
	private static final String CREATE_TABLE_RECEIPT_DETAILS = "CREATE TABLE IF NOT EXISTS "+RECEIPT_DETAILS+"("+RECEIPT_NUMBER
			+TEXT_TYPE+" PRIMARY KEY, "+ RECEIPT_AMOUNT+TEXT_TYPE +", "+RECEIPT_RELATIONWITHCUSTOMER+TEXT_TYPE +", "+ ACCOUNT_NUMBER + TEXT_TYPE +
			", " + RECEIPT_PAN + TEXT_TYPE + ", " + RECEIPT_MOBILE_NO + TEXT_TYPE + ", " + RECEIPT_EMAILID + TEXT_TYPE + ", " + RECEIPT_PAYOR_IMAGE_NAME + TEXT_TYPE + ");";
	
	/**
	 * Each denomination column is TEXT and holds one count per note value; rows get an
	 * auto-assigned ID and point to a receipt through ReceiptNumber.
	 */
	private static final String CREATE_TABLE_PAYMENT_DENOMINATIONS = "CREATE TABLE IF NOT EXISTS "+PAYMENT_DENOMINATIONS+"("+PAYMENT_DENOMINATION_ID
			+INTEGER_TYPE+" PRIMARY KEY AUTOINCREMENT, "+ PAYMENT_MODE+TEXT_TYPE +", "+BANK_NAME+TEXT_TYPE +", "+BRANCH_NAME+TEXT_TYPE +
			", "+ INSTRUMENT_NUMBER + TEXT_TYPE +", "+DENOMINATION_1000+TEXT_TYPE +", "+DENOMINATION_500+TEXT_TYPE +", "+DENOMINATION_100+TEXT_TYPE +
			", "+DENOMINATION_50+TEXT_TYPE +", "+DENOMINATION_20+TEXT_TYPE +", "+DENOMINATION_10+TEXT_TYPE +", "+DENOMINATION_OTHER+TEXT_TYPE +", "+ RECEIPT_NUMBER +TEXT_TYPE +
			", FOREIGN KEY(" +RECEIPT_NUMBER + ") REFERENCES "+ RECEIPTS_TABLE_NAME+"("+RECEIPT_NUMBER+"));";
	
	/**
	 * Several document rows may share one ReceiptNumber, since only PaymentDocsID is unique.
	 */
	private static final String CREATE_TABLE_PAYMENT_DOCS = "CREATE TABLE IF NOT EXISTS "+PAYMENT_DOCS+"("+PAYMENT_DOCS_ID
			+INTEGER_TYPE+" PRIMARY KEY AUTOINCREMENT, "+ PAYMENT_DOCS_PATH+TEXT_TYPE +", "+ PAYMENT_DOCS_FILENAME+TEXT_TYPE +", "+PAYMENT_DOCS_FILESIZE+
			TEXT_TYPE +", "+ RECEIPT_NUMBER +TEXT_TYPE + "," + PAYMENT_DOCS_CUSTOMETYPE+TEXT_TYPE+
			",FOREIGN KEY(" +RECEIPT_NUMBER + ") REFERENCES "+ RECEIPTS_TABLE_NAME+"("+RECEIPT_NUMBER+"));";
	
	/**
	 * The three charge amounts are REAL; rows attach to a receipt through ReceiptNumber in the
	 * same way as the payment document rows.
	 */
	private static final String CREATE_TABLE_OTHERCHARGES = "CREATE TABLE IF NOT EXISTS "+OTHER_CHARGES+"("+OTHER_CHARGES_ID
	 		+INTEGER_TYPE+" PRIMARY KEY AUTOINCREMENT, "+ OVERDUE_AMOUNT+" REAL"+ ", " +BOUNCE_CHARGES+" REAL"+ ", " + 
			PENAL_CHARGES+" REAL"+ "," +RECEIPT_NUMBER +TEXT_TYPE +
			",FOREIGN KEY(" +RECEIPT_NUMBER + ") REFERENCES "+ RECEIPTS_TABLE_NAME+"("+RECEIPT_NUMBER+"));";
	
	/**
	 * isNewEmail and isNEWMobile are INTEGER columns; SQLite has no boolean type, so flags are
	 * stored as numbers.
	 */
	private static final String CREATE_TABLE_PAYMENTBASIC = "CREATE TABLE IF NOT EXISTS "+PAYMENT_BASIC+"("+PAYMENT_ID
	 		+INTEGER_TYPE+" PRIMARY KEY AUTOINCREMENT, "+ CUSTOMER_NAME+TEXT_TYPE+ ", " +PAN_NO+TEXT_TYPE+ ", " + 
			EMAILID+TEXT_TYPE +", "+ MOBILE_NO +TEXT_TYPE + ", " + IS_NEW_EMAIL+INTEGER_TYPE+", "+IS_NEW_MOBILE+INTEGER_TYPE+", "+PAYER_IMAGE_NAME+TEXT_TYPE+", "+
			RECEIPT_NUMBER+TEXT_TYPE+",FOREIGN KEY(" +RECEIPT_NUMBER + ") REFERENCES "+ RECEIPTS_TABLE_NAME+"("+RECEIPT_NUMBER+"));";

	/**
	 * The null argument selects the default cursor factory; the file is not opened here, only on
	 * the first request for a readable or writable database.
	 */
	public DataBaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Called by SQLiteOpenHelper only when the database file is new, inside the transaction the
	 * helper opens for it.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Hands the helper a frame taken from the current thread's stack trace along with the
		// message.
		E2EHelper.printDebugLog("Table creation started.",Thread.currentThread()
				.getStackTrace()[2]);

		// The order creates UserInfo before ReceiptsAllocated, and ReceiptsAllocated before the
		// four payment tables whose FOREIGN KEY clauses refer to it.
		db.execSQL(UPLOAD_FIELD_TABLE);
		db.execSQL(LEAD_DATA_TABLE);
		db.execSQL(STATIC_FIELD_TABLE);
		db.execSQL(UPLOAD_DOCUMENT_TABLE);
		db.execSQL(IDENTIFICATION_DOC_TABLE);
		db.execSQL(INCETIVE_SCHEMES_TABLE);
		db.execSQL(GCM_DEVICE_REGISTRATION_TABLE);
		db.execSQL(CREATE_TABLE_AGENT);
		// Any statement that throws here makes the helper roll back its transaction, so none of
		// the tables are kept and onCreate runs again on the next open.
		db.execSQL(CREATE_TABLE_RECEIPTS_ALLOCATED);
		db.execSQL(CREATE_TABLE_ACCOUNTS_APPLICATION_DETAILS);
		db.execSQL(CREATE_TABLE_ACCOUNTDETAILS);
		db.execSQL(CREATE_TABLE_RECEIPT_DETAILS);
		db.execSQL(CREATE_TABLE_PAYMENT_DENOMINATIONS);
		db.execSQL(CREATE_TABLE_PAYMENT_DOCS);
		db.execSQL(CREATE_TABLE_OTHERCHARGES);
		db.execSQL(CREATE_TABLE_PAYMENTBASIC);
		// The two limit tables come last and reference no other table.
		db.execSQL(MAX_LIMITS);
		db.execSQL(ISSUED_RECEIPTS_PER_DAY);


		E2EHelper.printDebugLog("All tables successfully created!",Thread.currentThread().getStackTrace()[2]);
	}

	/**
	 * Reached only when DATABASE_VERSION is higher than the version stored in the file. Nothing is
	 * dropped or altered, so rows survive, but a column added to an existing table's string never
	 * reaches an existing install.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// Each statement here is also run again by onCreate at the end; with IF NOT EXISTS the
		// second run finds every table present and changes nothing.
		db.execSQL(UPLOAD_FIELD_TABLE);
		db.execSQL(LEAD_DATA_TABLE);
		db.execSQL(STATIC_FIELD_TABLE);
		db.execSQL(UPLOAD_DOCUMENT_TABLE);
		db.execSQL(IDENTIFICATION_DOC_TABLE);
		db.execSQL(INCETIVE_SCHEMES_TABLE);
		db.execSQL(GCM_DEVICE_REGISTRATION_TABLE);
		// The two lead tables run after the seven tables above and before the agent and receipt
		// tables; only LeadDocuments can actually be created here.
		db.execSQL(CREATE_TABLE_LEAD_DATA);
		db.execSQL(CREATE_TABLE_LEAD_DOCUMENTS);
		db.execSQL(CREATE_TABLE_AGENT);
		db.execSQL(CREATE_TABLE_RECEIPTS_ALLOCATED);
		db.execSQL(CREATE_TABLE_ACCOUNTS_APPLICATION_DETAILS);
		db.execSQL(CREATE_TABLE_ACCOUNTDETAILS);
		db.execSQL(CREATE_TABLE_RECEIPT_DETAILS);
		db.execSQL(CREATE_TABLE_PAYMENT_DENOMINATIONS);
		db.execSQL(CREATE_TABLE_PAYMENT_DOCS);
		db.execSQL(CREATE_TABLE_OTHERCHARGES);
		db.execSQL(CREATE_TABLE_PAYMENTBASIC);
		db.execSQL(MAX_LIMITS);
		db.execSQL(ISSUED_RECEIPTS_PER_DAY);
		// Runs every onCreate statement and its log lines a second time; all of them are no-ops
		// after the statements above.
		onCreate(db);
	}
}
