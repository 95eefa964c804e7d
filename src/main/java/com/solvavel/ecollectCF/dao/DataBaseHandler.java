/*
 * Defines the app's local SQLite schema as table and column name constants, plus CREATE TABLE
 * strings concatenated from them, and builds all of those tables when SQLiteOpenHelper first sets
 * up the file. DBHolder constructs this class and calls getWritableDatabase. On a fresh file that
 * call triggers onCreate, and when the stored version is below DATABASE_VERSION it triggers
 * onUpgrade. The public constants are the names that query code can share with these statements,
 * so editing one changes the column name only in databases created afterwards.
 */
package com.solvavel.ecollectCF.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * An SQLiteOpenHelper subclass. Every name and statement is static, so other classes can read the
 * names without an instance.
 */
public class DataBaseHandler extends SQLiteOpenHelper {
	private final String TAG = "DatabaseHandler";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file; raising it makes the
	 * next open call onUpgrade, which here only adds missing tables.
	 */
	public static final int DATABASE_VERSION = 1;

	/**
	 * Concatenates to the file name encollect_fe_v.04. A different name opens a separate new file,
	 * so onCreate runs there and the old file is left untouched on the device.
	 */
	public static final String DATABASE_NAME = "encollect_fe_v"+".04";

	// column type suffixes
	private static final String TEXT_TYPE = " TEXT";
	/**
	 * Each suffix starts with a space so it can be appended straight after a column name, as in
	 * userId + " TEXT".
	 */
	private static final String INTEGER_TYPE = " INTEGER";
	/**
	 * SQLite gives DECIMAL columns NUMERIC affinity and does not enforce the (7,3) size appended
	 * below, so 12345.6789 is stored as is and not rounded to three decimals.
	 */
	private static final String DECIMAL_TYPE = " DECIMAL";

	// ************************** for user table
	public static final String USER_ID = "userId";
	/**
	 * Used as the user column in the login date, allocated receipts, allocated accounts and PTP
	 * tables; the two allocated tables also declare foreign keys to it.
	 */
	public static final String USER_NAME = "AgentUserName";
	public static final String ROLE = "role";
	public static final String TOKEN = "Token";
	public static final String TOKEN_EXPIRY = "Token_Expiry";
	public static final String USER_TABLE_NAME = "UserInfo";
	/**
	 * UserInfo has no primary key or unique constraint, so two rows may share an AgentUserName.
	 * USER_ID is not one of its columns; only MaxLimits and IssuedReceiptsPerDay use that name.
	 */
	private static final String CREATE_TABLE_AGENT = "CREATE TABLE IF NOT EXISTS "
			+ USER_TABLE_NAME + "(" + USER_NAME + TEXT_TYPE + ", " + TOKEN
			+ TEXT_TYPE + ", " + TOKEN_EXPIRY + TEXT_TYPE + ", " + ROLE
			+ TEXT_TYPE + " );";

	// ************************LoginDate table

	public static final String DATE = "date";
	public static final String LOGIN_DATE = "LoginDate";
	public static final String LOGIN_TABLE = "DateTable";
	/**
	 * AgentUserName is the primary key, so each user has at most one stored login date, and a
	 * plain insert for an existing user fails the constraint.
	 */
	private static final String CREATE_TABLE_LOGIN_DATE = "CREATE TABLE IF NOT EXISTS "
			+ LOGIN_TABLE + "(" + USER_NAME + TEXT_TYPE + " PRIMARY KEY, "
			+ LOGIN_DATE + TEXT_TYPE + " );";
	

	// ************************** for allocated receipts table
	public static final String RECEIPT_STATUS = "status";
	public static final String RECEIPT_NUMBER = "ReceiptNumber";
	public static final String RECEIPTS_TABLE_NAME = "ReceiptsAllocated";
	public static final String RECEIPT_ID = "ReceiptID";
	/**
	 * ReceiptID is the key; ReceiptNumber is the column that the payment denomination, payment
	 * docs and other charges tables refer to. SQLite applies these declared references only when
	 * foreign-key enforcement is switched on for the connection.
	 */
	private static final String CREATE_TABLE_RECEIPTS_ALLOCATED = "CREATE TABLE IF NOT EXISTS "
			+ RECEIPTS_TABLE_NAME
			+ "("
			+ RECEIPT_ID
			+ " TEXT PRIMARY KEY" + ", " + RECEIPT_STATUS + TEXT_TYPE + ","+RECEIPT_NUMBER+TEXT_TYPE+ ", " + USER_NAME
			+ TEXT_TYPE + ", " + "FOREIGN KEY(" + USER_NAME + ") " + "REFERENCES " + USER_TABLE_NAME + "(" + USER_NAME
			+ ")" + ");";

	// ************************ Daily_Issued_Receipts table****************
	public static final String DAILY_ISSUE_RECEIPTS = "IssuedReceiptsPerDay";
	public static final String TOTAL_RECEIPTS = "totalReceipts";
	public static final String TOTAL_AMOUNT = "totalAmount";
	public static final String MAX_RECEIPTS = "maxReceipts";
	public static final String MAX_AMOUNT = "maxAmount";
	public static final String MAX_LIMITS_TABLE_NAME = "MaxLimits";
	/**
	 * userId is the primary key, so each user has one limits row; maxReceipts is INTEGER and
	 * maxAmount takes the NUMERIC affinity described above.
	 */
	private static final String MAX_LIMITS = "CREATE TABLE IF NOT EXISTS "
			+ MAX_LIMITS_TABLE_NAME + "(" + USER_ID + " TEXT PRIMARY KEY" + ", " + MAX_RECEIPTS + INTEGER_TYPE + ", "
			+ MAX_AMOUNT + DECIMAL_TYPE + "(7,3)" + ");";

	/**
	 * This table has no key, so the same user and date can appear in several rows. date is TEXT,
	 * so it compares as a string and not as a calendar date.
	 */
	private static final String ISSUED_RECEIPTS_PER_DAY = "CREATE TABLE IF NOT EXISTS " + DAILY_ISSUE_RECEIPTS + "(" + USER_ID
			+ TEXT_TYPE + ", " + DATE + TEXT_TYPE + ", " + TOTAL_RECEIPTS + INTEGER_TYPE + ", " + TOTAL_AMOUNT
			+ DECIMAL_TYPE + "(7,3)" + ");";


	// ************************** for Account allocated table
	public static final String ACCOUNT_ID = "AccountID";
	public static final String ACCOUNT_NUMBER = "AccountNumber";
	public static final String ACCOUNT_CUSTOMERNAME = "CustomerName";
	public static final String ACCOUNTS_TABLE_NAME = "AccountsAllocated";
	/**
	 * AccountID is INTEGER PRIMARY KEY, which SQLite makes an alias of the rowid. Inserting it as
	 * null assigns a new integer, normally one above the largest current id, and without
	 * AUTOINCREMENT the id of a deleted top row can be handed out again.
	 */
	private static final String CREATE_TABLE_ACCOUNTS_ALLOCATED = "CREATE TABLE IF NOT EXISTS " + ACCOUNTS_TABLE_NAME + "(" + ACCOUNT_ID
			+ " INTEGER PRIMARY KEY" + ", " + ACCOUNT_NUMBER + TEXT_TYPE + "," +ACCOUNT_CUSTOMERNAME+TEXT_TYPE+ ", "+ USER_NAME + TEXT_TYPE + ", "
			+ "FOREIGN KEY(" + USER_NAME + ") " + "REFERENCES " + USER_TABLE_NAME + "(" + USER_NAME + ")" + ");";


	//******************* for allocated *********************
	public static final String
			ACCOUNTDETAILS_ID="account_id",
			ACCOUNTDETAILS_GROUPID="groupId",
			ACCOUNTDETAILS_GROUPNAME="groupName",
			ACCOUNTDETAILS_CENTERID="centerId",
			ACCOUNTDETAILS_CENTERNAME="centerName",
			ACCOUNTDETAILS_CONTRACTID="ContractID",
			ACCOUNTDETAILS_MOBILENO="MobileNumber",
			ACCOUNTDETAILS_EMAIL="Email",
			ACCOUNTDETAILS_CUSTOMERNAME="CustomerName",
			ACCOUNTDETAILS_PTPAMOUNT="PTPAmount",
			ACCOUNTDETAILS_PTPDATE="PTPDate",
			ACCOUNTDETAILS_EMIAMOUNT="EMIAmount",
			ACCOUNTDETAILS_BCCPENDING="BccPending",
			ACCOUNTDETAILS_PENALPENDING="PenalPending",
			ACCOUNTDETAILS_EXCESSAMOUNT="ExcessAmount",
			ACCOUNTDETAILS_TENOR="Tenor",
			ACCOUNTDETAILS_AREA="Area",//address
			ACCOUNTDETAILS_POS="Pos",
			ACCOUNTDETAILS_TOS="Tos",
			ACCOUNTDETAILS_DPD="Dpd",
			ACCOUNTDETAILS_TOTALOUTSTANDING="TotalOutstanding",
			ACCOUNTDETAILS_CURRENT_TOS="current_tos",
			ACCOUNTDETAILS_EMI_OD_AMT="Emiodamt",
	ACCOUNTDETAILS_TABLE_NAME="AccountDetails";
	/**
	 * Column order differs from the constant list: AccountNumber comes first and account_id last.
	 * There is no key, so one account number can be stored more than once. Every column is TEXT,
	 * amounts included, so they sort as strings ("900" after "1000"). ACCOUNTDETAILS_CUSTOMERNAME
	 * has the same value as ACCOUNT_CUSTOMERNAME, so both name the CustomerName column.
	 */
	public static final String CREATE_TABLE_ACCOUNTDETAILS="CREATE TABLE IF NOT EXISTS "+
			ACCOUNTDETAILS_TABLE_NAME+"("+
			ACCOUNT_NUMBER + TEXT_TYPE +", "+
			ACCOUNTDETAILS_EMAIL + TEXT_TYPE +", "+
			ACCOUNTDETAILS_MOBILENO + TEXT_TYPE +", "+
			ACCOUNTDETAILS_CUSTOMERNAME + TEXT_TYPE +", "+
			ACCOUNTDETAILS_PTPAMOUNT + TEXT_TYPE +", "+
			ACCOUNTDETAILS_PTPDATE + TEXT_TYPE +", "+
			ACCOUNTDETAILS_EMIAMOUNT + TEXT_TYPE +", "+
			ACCOUNTDETAILS_BCCPENDING + TEXT_TYPE +", "+
			ACCOUNTDETAILS_PENALPENDING + TEXT_TYPE +", "+
			ACCOUNTDETAILS_EXCESSAMOUNT + TEXT_TYPE +", "+
			ACCOUNTDETAILS_TENOR + TEXT_TYPE +", "+
			ACCOUNTDETAILS_AREA + TEXT_TYPE +", "+
			ACCOUNTDETAILS_POS + TEXT_TYPE +", "+
			ACCOUNTDETAILS_TOS + TEXT_TYPE +", "+
			ACCOUNTDETAILS_DPD + TEXT_TYPE +", "+
			ACCOUNTDETAILS_TOTALOUTSTANDING + TEXT_TYPE +", "+
			ACCOUNTDETAILS_CURRENT_TOS + TEXT_TYPE +", "+
			ACCOUNTDETAILS_EMI_OD_AMT + TEXT_TYPE +", "+
			ACCOUNTDETAILS_GROUPID + TEXT_TYPE +", "+
			ACCOUNTDETAILS_GROUPNAME + TEXT_TYPE +", "+
			ACCOUNTDETAILS_CENTERID + TEXT_TYPE +", "+
			ACCOUNTDETAILS_CENTERNAME + TEXT_TYPE +", "+
			ACCOUNTDETAILS_ID + TEXT_TYPE +
			");";


	

	// *********** for receipt details table **********************
	public static final String RECEIPT_DETAILS = "ReceiptDetails";
	/**
	 * Stored as TEXT in ReceiptDetails, unlike the y-prefixed charge columns, which are REAL.
	 */
	public static final String RECEIPT_AMOUNT = "AmountPaid";
	/**
	 * Differs from CustomerName only in letter case. SQLite column names are case-insensitive, so
	 * the two would clash if placed in one table.
	 */
	public static final String RECEIPT_CUSTOMER = "customerName";
	public static final String RECEIPT_RELATIONWITHCUSTOMER = "RelationWithCustomer";
	public static final String RECEIPT_PAN = "PanCardNumber";
	public static final String RECEIPT_MOBILE_NO = "MobileNo";
	public static final String RECEIPT_EMAILID = "EmailID";
	public static final String RECEIPT_PAYOR_IMAGE_NAME = "PayorImageName";
	/**
	 * latitude, like longitude, is a TEXT column, so coordinates keep the exact string form they
	 * were written in.
	 */
	public static final String GET_LAT = "latitude";
	public static final String TRANSACTION_ID = "TransactionNumber";
	public static final String GET_LONG = "longitude";
	public static final String YBOUNCE = "yBounceCharges";
	public static final String YOVERDUE = "yOverdueAmount";
	public static final String YPENAL = "yPenalInterest";
	public static final String YFORCLOSURE = "yForeClosureAmount";
	public static final String SETTLEMENT = "Settlement";

	// ****************** for payment denominations table **********************
	public static final String PAYMENT_MODE = "PaymentMode";
	public static final String BANK_NAME = "BankName";
	public static final String BRANCH_NAME = "BranchName";
	public static final String IFSC_CODE = "ifsccode";
	public static final String BANK_CITY ="bankcity" ;
	public static final String MICR_CODE = "micrcode";
	public static final String INSTRUMENT_NUMBER = "InstrumentNumber";
	public static final String INSTRUMENT_DATE = "InstrumentDate";
	/**
	 * The AUTOINCREMENT key of PaymentDenominations; other tables use their own id names.
	 */
	public static final String PAYMENT_DENOMINATION_ID = "ID";
	public static final String PAYMENT_DENOMINATIONS = "PaymentDenominations";
	public static final String DENOMINATION_2000 = "TWOThousands";
	public static final String DENOMINATION_1000 = "Thousands";
	public static final String DENOMINATION_500 = "Fivehundreds";
	public static final String DENOMINATION_100 = "Hundreds";
	public static final String DENOMINATION_50 = "Fifties";
	public static final String DENOMINATION_OTHER = "Others";
	public static final String DENOMINATION_10 = "tens";
	public static final String DENOMINATION_20 = "Twenties";
	/**
	 * With AUTOINCREMENT, SQLite records the largest id ever issued in sqlite_sequence and never
	 * reuses an id, even after the top row is deleted. Each row points at a receipt through
	 * ReceiptNumber, and every denomination column is TEXT.
	 */
	private static final String CREATE_TABLE_PAYMENT_DENOMINATIONS = "CREATE TABLE IF NOT EXISTS " + PAYMENT_DENOMINATIONS + "("
			+ PAYMENT_DENOMINATION_ID + " INTEGER PRIMARY KEY" + " AUTOINCREMENT, " + PAYMENT_MODE + TEXT_TYPE + ", "
			+ BANK_NAME + TEXT_TYPE + ", " + BRANCH_NAME + TEXT_TYPE + ", " + BANK_CITY + TEXT_TYPE  + ", "
			+ IFSC_CODE + TEXT_TYPE + ", " + MICR_CODE + TEXT_TYPE + ", " + INSTRUMENT_NUMBER + TEXT_TYPE + ", "
			+ INSTRUMENT_DATE + TEXT_TYPE + ", " + DENOMINATION_2000 + TEXT_TYPE + ", " + DENOMINATION_1000
			+ TEXT_TYPE + ", " + DENOMINATION_500 + TEXT_TYPE + ", " + DENOMINATION_100 + TEXT_TYPE + ", "
			+ DENOMINATION_50 + TEXT_TYPE + ", " + DENOMINATION_20 + TEXT_TYPE + ", " + DENOMINATION_10 + TEXT_TYPE
			+ ", " + DENOMINATION_OTHER + TEXT_TYPE + ", " + RECEIPT_NUMBER + TEXT_TYPE + ", " + "FOREIGN KEY("
			+ RECEIPT_NUMBER + ") " + "REFERENCES " + RECEIPTS_TABLE_NAME + "(" + RECEIPT_NUMBER + ")" + ");";

	// ************************** for payment docs table ************************
	public static final String PAYMENT_DOCS = "PaymentDocs";
	public static final String PAYMENT_DOCS_ID = "PaymentDocsID";
	public static final String PAYMENT_DOCS_PATH = "Path";
	public static final String PAYMENT_DOCS_FILENAME = "FileName";
	public static final String PAYMENT_DOCS_FILESIZE = "FileSize";
	public static final String PAYMENT_DOCS_CUSTOMETYPE = "CustomType";
	/**
	 * One row per stored file, with any number of rows for a receipt number; FileSize and
	 * CustomType are TEXT.
	 */
	private static final String CREATE_TABLE_PAYMENT_DOCS = "CREATE TABLE IF NOT EXISTS " + PAYMENT_DOCS + "(" + PAYMENT_DOCS_ID
			+ " INTEGER PRIMARY KEY" + " AUTOINCREMENT, " + PAYMENT_DOCS_PATH + TEXT_TYPE + ", " + PAYMENT_DOCS_FILENAME
			+ TEXT_TYPE + ", " + PAYMENT_DOCS_FILESIZE + TEXT_TYPE + ", " + RECEIPT_NUMBER + TEXT_TYPE+","+PAYMENT_DOCS_CUSTOMETYPE+TEXT_TYPE + ","
			+ "FOREIGN KEY(" + RECEIPT_NUMBER + ") " + "REFERENCES " + RECEIPTS_TABLE_NAME + "(" + RECEIPT_NUMBER + ")"
			+ ");";

	// ************************** for other charges table ************************
	public static final String OTHERCHARGES = "OtherCharges";
	public static final String OVERDUE_AMOUNT = "OverDueAmount";
	public static final String BOUNCE_CHARGES = "BounceCharges";
	public static final String PENAL_CHARGES = "PenalCharges";
	public static final String FORECLOURE = "forecluoser";
	/**
	 * Has the same text as the OTHERCHARGES table name; it serves as a REAL column of
	 * ReceiptDetails and is not a column of the OtherCharges table.
	 */
	public static final String OTHER_CHARGES = "OtherCharges";
	public static final String OTHER_CHARGES_FE = "OtherChargesField";
	public static final String OTHER_CHARGES_ID = "OtherChargesID";
	public static final String RECEIPT_TYPE = "receiptType";
	/**
	 * OverDueAmount, BounceCharges and PenalCharges are REAL, while forecluoser, OtherChargesField
	 * and receiptType are TEXT; rows link to a receipt by ReceiptNumber.
	 */
	private static final String CREATE_TABLE_OTHERCHARGES = "CREATE TABLE IF NOT EXISTS " + OTHERCHARGES + "(" + OTHER_CHARGES_ID
			+ " INTEGER PRIMARY KEY" + " AUTOINCREMENT, " + OVERDUE_AMOUNT + " REAL" + ", " + BOUNCE_CHARGES
			+ " REAL" + ", " + PENAL_CHARGES + " REAL" + "," + FORECLOURE + TEXT_TYPE+","+OTHER_CHARGES_FE+
			TEXT_TYPE+","+RECEIPT_TYPE+TEXT_TYPE + "," + RECEIPT_NUMBER + TEXT_TYPE + ","
			+ "FOREIGN KEY(" + RECEIPT_NUMBER + ") " + "REFERENCES " + RECEIPTS_TABLE_NAME + "(" + RECEIPT_NUMBER + ")"
			+ ");";

	/**
	 * ReceiptNumber is the key, so each receipt has one detail row. The row repeats the bank,
	 * instrument and denomination columns of PaymentDenominations, holds the charges as REAL
	 * y-prefixed columns, and stores latitude and longitude as TEXT.
	 */
	private static final String CREATE_TABLE_RECEIPT_DETAILS = "CREATE TABLE IF NOT EXISTS " + RECEIPT_DETAILS + "("
			+ RECEIPT_NUMBER + " TEXT PRIMARY KEY, " + RECEIPT_AMOUNT + TEXT_TYPE + ", " + RECEIPT_CUSTOMER
			+ TEXT_TYPE + ", " + RECEIPT_RELATIONWITHCUSTOMER + TEXT_TYPE + ", " + ACCOUNT_NUMBER + TEXT_TYPE + ", "
			+ RECEIPT_PAN + TEXT_TYPE + ", " + RECEIPT_MOBILE_NO + TEXT_TYPE + ", " + RECEIPT_EMAILID + TEXT_TYPE
			+ ", " + PAYMENT_MODE + TEXT_TYPE + ", " + BANK_NAME + TEXT_TYPE + ", " + BRANCH_NAME + TEXT_TYPE + ", " + BANK_CITY + TEXT_TYPE
			+ ", " + IFSC_CODE + TEXT_TYPE + ", " + MICR_CODE + TEXT_TYPE + ", " + YBOUNCE + " REAL" + ", " + YOVERDUE
			+ " REAL" + ", " + YPENAL + " REAL" + ", " + YFORCLOSURE + " REAL" + ", " + SETTLEMENT
			+ " REAL" + ", " + OTHER_CHARGES + " REAL" + ", " + INSTRUMENT_NUMBER + TEXT_TYPE + ", " + INSTRUMENT_DATE
			+ TEXT_TYPE + ", " + DENOMINATION_2000 + TEXT_TYPE + ", " + DENOMINATION_1000 + TEXT_TYPE + ", "
			+ DENOMINATION_500 + TEXT_TYPE + ", " + DENOMINATION_100 + TEXT_TYPE + ", " + DENOMINATION_50 + TEXT_TYPE
			+ ", " + DENOMINATION_20 + TEXT_TYPE + ", " + DENOMINATION_10 + TEXT_TYPE + ", " + DENOMINATION_OTHER
			+ TEXT_TYPE + ", " + RECEIPT_PAYOR_IMAGE_NAME + TEXT_TYPE + "," + GET_LAT + TEXT_TYPE + ", "
			+ TRANSACTION_ID + TEXT_TYPE + ", " + GET_LONG + TEXT_TYPE + ");";

	// ************************** for feed back **********************************
	public static final String FEED_BACK_ID = "feedBackID";
	public static final String CUSTOMER_MET = "customerMet";
	public static final String DISPOSITION_CODE = "dispositionCode";
	public static final String ESCALATE_TO = "escalateTo";
	public static final String REMARKS = "remarks";
	public static final String REALLOC_REQ_REASON = "reallocationRequestReason";
	public static final String PTP_DATE = "ptpDate";
	public static final String PTP_AMOUNT = "ptpAmount";
	public static final String TRAIL_TYPE = "trailType";
	public static final String DOCUMENT_FILEPATH = "documentFilePath";
	public static final String GROUPPIC_FILEPATH = "groupProfileFilePAth";
	public static final String IS_REALLOC_REQUEST = "isReallocationRequest";
	public static final String NEW_AREA = "newArea";
	public static final String NEW_ADDRESS = "newAddress";
	public static final String NEW_CITY = "city";
	/**
	 * Declared INTEGER, so a well-formed integer string such as "0987" is stored under integer
	 * affinity as 987 and loses its leading zero.
	 */
	public static final String NEW_CONTACT_NO = "newContactNo";
	public static final String FEED_BACK_TABLE_NAME = "Feedbacks";
	/**
	 * Feedback rows get AUTOINCREMENT ids and refer to an account by AccountNumber in
	 * AccountsAllocated. isReallocationRequest is INTEGER because SQLite has no boolean type and
	 * holds such flags as 0 or 1.
	 */
	private static final String CREATE_TABLE_FEEDBACK = "CREATE TABLE IF NOT EXISTS " + FEED_BACK_TABLE_NAME + "(" + FEED_BACK_ID
			+ " INTEGER PRIMARY KEY" + " AUTOINCREMENT, " + CUSTOMER_MET + TEXT_TYPE + ", " + DISPOSITION_CODE
			+ TEXT_TYPE + ", " + ESCALATE_TO + TEXT_TYPE + ", " + REMARKS + TEXT_TYPE + ", " + REALLOC_REQ_REASON
			+ TEXT_TYPE + ", " + PTP_DATE + TEXT_TYPE + ", " + PTP_AMOUNT + TEXT_TYPE + ", " + TRAIL_TYPE + TEXT_TYPE
			+ ", " + DOCUMENT_FILEPATH + TEXT_TYPE + ", " + GROUPPIC_FILEPATH + TEXT_TYPE + ", " + IS_REALLOC_REQUEST
			+ INTEGER_TYPE + ", " + NEW_AREA + TEXT_TYPE + ", " + NEW_ADDRESS + TEXT_TYPE + ", " + NEW_CITY
			+ TEXT_TYPE + ", " + NEW_CONTACT_NO + INTEGER_TYPE + ", " + ACCOUNT_NUMBER + TEXT_TYPE + ",FOREIGN KEY("
			+ ACCOUNT_NUMBER + ")" + " REFERENCES " + ACCOUNTS_TABLE_NAME + "(" + ACCOUNT_NUMBER + ")" + ");";

	// ************************** PTP details*********************************
	public static final String PTP_TIME = "ptptime";
	/**
	 * Differs from PTP_DATE only in letter case; the two belong to different tables, so they do
	 * not clash.
	 */
	public static final String LOAD_PTP_DATE = "ptpdate";
	public static final String IS_PAID = "ispaid";
	public static final String PTP_TABLE = "TodaysPTP";
	/**
	 * ptptime is the key, so two entries with the same time string collide; the user column is
	 * declared here with an inline TEXT and not through the suffix constant.
	 */
	private static final String CREATE_TABLE_PTP = "CREATE TABLE IF NOT EXISTS " + PTP_TABLE + "(" + PTP_TIME + " TEXT PRIMARY KEY , "
			+ USER_NAME + " TEXT , " + LOAD_PTP_DATE + TEXT_TYPE + ", " + IS_PAID + TEXT_TYPE + " );";

	// ************Trail table**************************
	public static final String TrailTable="TrailTable";
	/**
	 * Holds one JSON text per account number. The trailJson column has no constant, so queries
	 * must spell it the same way.
	 */
	private static final String Create_Trail_table="CREATE TABLE IF NOT EXISTS "
			+TrailTable
			+"("
			+ACCOUNT_NUMBER+" TEXT PRIMARY KEY , "
			+"trailJson TEXT);";
	//addressType stored
	public static final String ADDRESSTYPETABLE="AddressTypeTable";
	public static final String ADDRESS_TYPE="AddressType";
	public static final String ADDRESS_TYPE_JSON="addressTypeJson";
	/**
	 * Holds one JSON text per address type, with the address type as the key.
	 */
	private static final String CREATE_ADDRESSTYPE_TABLE="CREATE TABLE IF NOT EXISTS "
			+ADDRESSTYPETABLE
			+"("
			+ADDRESS_TYPE+" TEXT PRIMARY KEY , "
			+ADDRESS_TYPE_JSON+" TEXT);";

	//disposition table

	public static final String DispositionTable="DispositionTable";
	public static final String DISP_CODE_GROUP="dispGroup";
	public static final String DISP_CODE="dispcode";
	public static final String DISP_GROUP_JSON="dispGroupJson";
	/**
	 * Keyed by dispGroup only, so each group holds one dispcode and one JSON value, and storing a
	 * second code for the same group needs an update or replace.
	 */
	private static final String CREATE_DISPOSITION_TABLE="CREATE TABLE IF NOT EXISTS "
			+DispositionTable
			+"("
			+DISP_CODE_GROUP+" TEXT PRIMARY KEY , "
			+DISP_CODE+" TEXT,"
			+DISP_GROUP_JSON+" TEXT);";

	//document upload table
	public static final String DOCUMENTTYPETABLE="DocumentTypeTable";
	public static final String DOCUMENTTYPE="DocumentType";
	public static final String DOCUMENTJSON="DocumentJson";
	/**
	 * Holds one JSON text per document type, with the document type as the key.
	 */
	private static final String CREATE_DOCUMENTTYPE_TABLE="CREATE TABLE IF NOT EXISTS "
			+DOCUMENTTYPETABLE
			+"("
			+DOCUMENTTYPE+" TEXT PRIMARY KEY , "
			+DOCUMENTJSON+" TEXT);";

	/**
	 * Passes null for the cursor factory, so default cursors are used; no file is opened until
	 * getWritableDatabase or getReadableDatabase is called.
	 */
	public DataBaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * SQLiteOpenHelper calls this inside a transaction when the file's stored version is 0. SQLite
	 * accepts a FOREIGN KEY naming a table not yet created, so the statement order does not matter
	 * for the references. If any statement throws, the transaction rolls back, the version stays 0
	 * and onCreate runs again on the next open.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(CREATE_TABLE_AGENT);
		db.execSQL(CREATE_TABLE_RECEIPTS_ALLOCATED);
		db.execSQL(CREATE_TABLE_ACCOUNTS_ALLOCATED);
		db.execSQL(CREATE_TABLE_ACCOUNTDETAILS);
		db.execSQL(CREATE_TABLE_RECEIPT_DETAILS);
		db.execSQL(CREATE_TABLE_PAYMENT_DENOMINATIONS);
		db.execSQL(CREATE_TABLE_PAYMENT_DOCS);
		db.execSQL(CREATE_TABLE_OTHERCHARGES);
		db.execSQL(CREATE_TABLE_FEEDBACK);
		db.execSQL(MAX_LIMITS);
		db.execSQL(ISSUED_RECEIPTS_PER_DAY);
		db.execSQL(CREATE_TABLE_LOGIN_DATE);
		db.execSQL(CREATE_TABLE_PTP);
		db.execSQL(Create_Trail_table);
		db.execSQL(CREATE_DISPOSITION_TABLE);
		db.execSQL(CREATE_ADDRESSTYPE_TABLE);
		db.execSQL(CREATE_DOCUMENTTYPE_TABLE);
	}

	/**
	 * Re-runs onCreate. Because every statement uses IF NOT EXISTS, existing tables keep their old
	 * columns and data and only missing tables are added, so a column later added to an existing
	 * CREATE string does not reach a file created earlier.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}
}
