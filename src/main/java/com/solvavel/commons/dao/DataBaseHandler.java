/*
 * Defines the schema of an on-device SQLite database and builds it through Android's
 * SQLiteOpenHelper. Table and column names are public constants, so other code can build queries
 * with the same spellings. The CREATE TABLE statements are private and assembled from those names.
 * The framework calls onCreate the first time the database file is opened, and onUpgrade when the
 * stored version is lower than DATABASE_VERSION. Both run the same eleven statements, so a table
 * added to one list must also be added to the other.
 */
package com.solvavel.commons.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Creates the local SQLite database and holds its table and column names.
 */
public class DataBaseHandler extends SQLiteOpenHelper{

	private final String TAG = "DatabaseHandler";
	/**
	 * SQLiteOpenHelper compares this with the version stored in the file; raising it is what makes
	 * devices that already have the database run onUpgrade.
	 */
	public static final int  DATABASE_VERSION = 1;
	/**
	 * File name of the database in the app's database directory; a different name opens a
	 * separate, empty database rather than the existing one.
	 */
	public static final String DATABASE_NAME = "ensource_fe.2";
	public static final String USER_TABLE_NAME = "UserInfo";
	public static final String RECEIPTS_TABLE_NAME = "ReceiptsAllocated";
	public static final String ACCOUNTS_TABLE_NAME = "AccountsAllocated";
	public static final String ACCOUNTDETAILS_TABLE_NAME = "AccountDetails";
	public static final String GCM_DEVICE_REGISTRATION_TABLE_NAME = "GcmDeviceRegistation";

	public static final String RECEIPT_DETAILS = "ReceiptDetails";
	/**
	 * Join column: ReceiptsAllocated, ReceiptDetails, PaymentDenominations, PaymentDocs and
	 * OtherCharges each have a ReceiptNumber column, and the last three declare a foreign key on
	 * it.
	 */
	public static final String RECEIPT_NUMBER = "ReceiptNumber";
	public static final String RECEIPT_AMOUNT = "AmountPaid";	
	public static final String RECEIPT_RELATIONWITHCUSTOMER = "RelationWithCustomer";
	/**
	 * AccountsAllocated, AccountDetails and ReceiptDetails all have an AccountNumber column, so
	 * rows can be matched across them by this value.
	 */
	public static final String ACCOUNT_NUMBER = "AccountNumber";
	public static final String RECEIPT_MOBILE_NO = "MobileNo";
	public static final String RECEIPT_EMAILID = "EmailID";
	public static final String RECEIPT_PAN = "PanCardNumber";
	public static final String RECEIPT_PAYOR_IMAGE_NAME = "PayorImageName";


	/**
	 * Also the owner column in AccountsAllocated and ReceiptsAllocated, whose foreign keys point
	 * back to UserInfo by this name.
	 */
	public static final String USER_NAME = "AgentUserName";
	public static final String TOKEN = "Token";
	public static final String TOKEN_EXPIRY = "Token_Expiry";
	public static final String ROLE = "role";
	public static final String FULL_NAME = "fullName";
	public static final String PASS_WORD = "password";

	public static final String RECEIPT_STATUS = "status";
	public static final String RECEIPT_ID = "ReceiptID";
	public static final String ACCOUNT_ID = "AccountID";
	public static final String ACCOUNT_CUSTOMERNAME = "CustomerName";

	/**
	 * Holds the same string as ACCOUNT_CUSTOMERNAME, so either constant names the CustomerName
	 * column in AccountsAllocated or AccountDetails.
	 */
	public static final String ACCOUNTDETAILS_CUSTOMERNAME = "CustomerName";
	public static final String ACCOUNTDETAILS_CONTRACTID = "ContractID";
	public static final String ACCOUNTDETAILS_EMAIL = "Email";
	public static final String ACCOUNTDETAILS_MOBILENO = "MobileNumber";
	public static final String ACCOUNTDETAILS_PTPAMOUNT = "PTPAmount";
	public static final String ACCOUNTDETAILS_EMIAMOUNT = "EMIAmount";

	public static final String GCM_DEVICE_ID = "RegistationId";
	public static final String GCM_DEVICE_REGISTRATION_STATUS = "RegistationStatus";

	public static final String PAYMENT_DENOMINATIONS = "PaymentDenominations";
	public static final String PAYMENT_DENOMINATION_ID = "ID";
	public static final String PAYMENT_MODE = "PaymentMode";
	public static final String BANK_NAME = "BankName";
	public static final String BRANCH_NAME = "BranchName";
	public static final String INSTRUMENT_NUMBER = "InstrumentNumber";

	/**
	 * The named denominations are INTEGER columns, while Others is REAL, so only the last can hold
	 * a fractional value.
	 */
	public static final String DENOMINATION_1000 = "Thousands";
	public static final String DENOMINATION_500 = "Fivehundreds";
	public static final String DENOMINATION_100 = "Hundreds";
	public static final String DENOMINATION_50 = "Fifties";
	public static final String DENOMINATION_20 = "Twenties";
	public static final String DENOMINATION_OTHER = "Others";

	/**
	 * PaymentDocs records a file's path, name, INTEGER size and custom type, and ties it to a
	 * receipt by ReceiptNumber.
	 */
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
	
	public static final String FIELD_DATA_TABLE = "FieldsData";
	/**
	 * leadId is the only column that FieldsData and LeadDocuments have in common.
	 */
	public static final String LEAD_ID = "leadId";
	public static final String FIELD_NAME = "fieldName";
	public static final String FIELD_GROUP_ID = "fieldGroupId";
	public static final String FIELD_VALUE = "fieldValue";
	public static final String FIELD_HAS_COLLECTION_ID = "fieldHasCollectionId";
	public static final String IS_AUTO_GENERATED_LEAD = "isAutoGenerated";
	
	public static final String LEAD_DOCS = "LeadDocuments";
	public static final String PROFILE_IDENTIFICATION_TYPE_NAME = "profileIdentificationTypeName";
	public static final String PROFILE_IDENTIFICATION_TYPE_ID = "profileIdentificationTypeId";
	public static final String PATH = "path";
	public static final String FILE_NAME = "fileName";

	private static final String CREATE_TABLE_ACCOUNTS_ALLOCATED = "CREATE TABLE "+ACCOUNTS_TABLE_NAME+"("+ACCOUNT_ID+" INTEGER PRIMARY KEY, "+ACCOUNT_NUMBER+
		" TEXT,"+ ACCOUNT_CUSTOMERNAME+" TEXT, "+USER_NAME+" TEXT, FOREIGN KEY("+USER_NAME+") REFERENCES "+USER_TABLE_NAME+"("+USER_NAME+"));";

	/**
	 * AccountDetails is keyed by the text account number, so a second insert with the same number
	 * fails unless a conflict strategy is given.
	 */
	private static final String CREATE_TABLE_ACCOUNTDETAILS = "CREATE TABLE "+ACCOUNTDETAILS_TABLE_NAME+"("+ACCOUNT_NUMBER+" TEXT PRIMARY KEY, "+ACCOUNTDETAILS_CONTRACTID+
		" INTEGER, "+ ACCOUNTDETAILS_EMAIL+" TEXT, "+ACCOUNTDETAILS_MOBILENO+" TEXT, "+ACCOUNTDETAILS_CUSTOMERNAME+" TEXT, "+ACCOUNTDETAILS_PTPAMOUNT+" REAL, "
		+ACCOUNTDETAILS_EMIAMOUNT+" REAL);";

	/**
	 * UserInfo declares no primary key, so the schema does not stop several rows for the same user
	 * name.
	 */
	private static final String CREATE_TABLE_AGENT = "CREATE TABLE " + USER_TABLE_NAME + "(" + USER_NAME + " TEXT, "
			+ TOKEN + " TEXT, " + TOKEN_EXPIRY + " TEXT, " + ROLE + " TEXT, " + FULL_NAME + " TEXT, " + PASS_WORD + " TEXT" + " );";
	/**
	 * An INTEGER PRIMARY KEY column is SQLite's rowid, so an insert without a ReceiptID gets the
	 * next id automatically.
	 */
	private static final String CREATE_TABLE_RECEIPTS_ALLOCATED = "CREATE TABLE "+RECEIPTS_TABLE_NAME+"("+RECEIPT_ID+" INTEGER PRIMARY KEY, "+RECEIPT_STATUS+
			" TEXT," + RECEIPT_NUMBER+" TEXT, "+USER_NAME+" TEXT, FOREIGN KEY("+USER_NAME+") REFERENCES "+USER_TABLE_NAME+"("+USER_NAME+"));";
	private static final String CREATE_TABLE_RECEIPT_DETAILS = "CREATE TABLE "+RECEIPT_DETAILS+"("+RECEIPT_NUMBER+" TEXT PRIMARY KEY, "+RECEIPT_AMOUNT+" REAL, "+RECEIPT_RELATIONWITHCUSTOMER+" TEXT, "
		+ ACCOUNT_NUMBER +" TEXT, "+ RECEIPT_PAN+" TEXT, "+ RECEIPT_MOBILE_NO+" TEXT, "+ RECEIPT_EMAILID+" TEXT, "
		+ RECEIPT_PAYOR_IMAGE_NAME+" TEXT);";
	
	/**
	 * AUTOINCREMENT makes SQLite hand out ids that never reuse a value from a deleted row; it
	 * keeps that counter in the sqlite_sequence table.
	 */
	private static final String CREATE_TABLE_PAYMENT_DENOMINATIONS = "CREATE TABLE "+PAYMENT_DENOMINATIONS+"("+PAYMENT_DENOMINATION_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+PAYMENT_MODE+" TEXT, "
		+ BANK_NAME+" TEXT, "+BRANCH_NAME+" TEXT, "+INSTRUMENT_NUMBER+" TEXT, "+ DENOMINATION_1000 +" INTEGER, "+DENOMINATION_500+" INTEGER, "
		+DENOMINATION_100+" INTEGER, "+DENOMINATION_50+" INTEGER, "+DENOMINATION_20+" INTEGER, "+DENOMINATION_OTHER+" REAL, "+RECEIPT_NUMBER+" TEXT, "
		+ "FOREIGN KEY("+RECEIPT_NUMBER+") REFERENCES "+RECEIPTS_TABLE_NAME+"("+RECEIPT_NUMBER+"));";

	private static final String CREATE_TABLE_PAYMENT_DOCS = "CREATE TABLE "+PAYMENT_DOCS+"("+PAYMENT_DOCS_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+PAYMENT_DOCS_PATH+" TEXT, "
		+PAYMENT_DOCS_FILENAME+" TEXT, "+PAYMENT_DOCS_FILESIZE+" INTEGER, "+RECEIPT_NUMBER+" TEXT,"+PAYMENT_DOCS_CUSTOMETYPE+" TEXT,"
		+"FOREIGN KEY("+RECEIPT_NUMBER+") REFERENCES "+RECEIPTS_TABLE_NAME+"("+RECEIPT_NUMBER+"));";

	private static final String CREATE_TABLE_OTHERCHARGES = "CREATE TABLE "+ OTHER_CHARGES+"("+OTHER_CHARGES_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+OVERDUE_AMOUNT+" REAL, "
		+BOUNCE_CHARGES+" REAL, "+PENAL_CHARGES+" REAL,"+RECEIPT_NUMBER+" TEXT,"+ "FOREIGN KEY("+RECEIPT_NUMBER+") REFERENCES "+RECEIPTS_TABLE_NAME+"("+RECEIPT_NUMBER+"));";

	/**
	 * No key is declared, so the device id and its status are stored as plain rows and duplicates
	 * are allowed.
	 */
	private static final String GCM_DEVICE_REGISTRATION_TABLE = "CREATE TABLE "+ GCM_DEVICE_REGISTRATION_TABLE_NAME+"("+GCM_DEVICE_ID+" TEXT, "+GCM_DEVICE_REGISTRATION_STATUS+" INTEGER);";
	/**
	 * Field values are stored as name/value text rows tagged with a lead id; the two flag columns
	 * are INTEGER because SQLite has no boolean type.
	 */
	private static final String CREATE_TABLE_FIELD_DATA = "CREATE TABLE "+FIELD_DATA_TABLE+"("+LEAD_ID+" TEXT, "+FIELD_NAME+" TEXT, "+
					FIELD_VALUE+" TEXT, "+FIELD_GROUP_ID+" TEXT, "+FIELD_HAS_COLLECTION_ID+" INTEGER, "+IS_AUTO_GENERATED_LEAD+" INTEGER);";
	private static final String CREATE_TABLE_LEAD_DOCUMENTS = "CREATE TABLE "+LEAD_DOCS+"("+LEAD_ID+" TEXT, "+PROFILE_IDENTIFICATION_TYPE_NAME+" TEXT, "+
				PROFILE_IDENTIFICATION_TYPE_ID+" TEXT, "+PATH+" TEXT, "+FILE_NAME+" TEXT);";

	/**
	 * The null argument selects the default cursor factory. The file is not opened or created
	 * until getReadableDatabase or getWritableDatabase is first called.
	 */
	public DataBaseHandler(Context context){
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Runs once, inside the framework's transaction, when the database file does not yet exist. If
	 * any statement throws, nothing is kept and the next open tries again.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Create all tables of the local database
		db.execSQL(CREATE_TABLE_AGENT);
		// Tables named in REFERENCES clauses are created before the tables that refer to them.
		db.execSQL(CREATE_TABLE_RECEIPTS_ALLOCATED);
		db.execSQL(CREATE_TABLE_ACCOUNTS_ALLOCATED);
		db.execSQL(CREATE_TABLE_ACCOUNTDETAILS);
		db.execSQL(CREATE_TABLE_RECEIPT_DETAILS);
		db.execSQL(CREATE_TABLE_PAYMENT_DENOMINATIONS);
		db.execSQL(CREATE_TABLE_PAYMENT_DOCS);
		db.execSQL(CREATE_TABLE_OTHERCHARGES);
		db.execSQL(GCM_DEVICE_REGISTRATION_TABLE);
		db.execSQL(CREATE_TABLE_FIELD_DATA);
		db.execSQL(CREATE_TABLE_LEAD_DOCUMENTS);
	}

	/**
	 * Runs only when DATABASE_VERSION is raised above the stored version. Existing tables are
	 * skipped, so a changed column list reaches new installs only, not tables already on a device.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){
		// Keep existing tables and their rows; create only the tables that are missing.
		for (String create : new String[]{CREATE_TABLE_AGENT, CREATE_TABLE_RECEIPTS_ALLOCATED,
				CREATE_TABLE_ACCOUNTS_ALLOCATED, CREATE_TABLE_ACCOUNTDETAILS, CREATE_TABLE_RECEIPT_DETAILS,
				CREATE_TABLE_PAYMENT_DENOMINATIONS, CREATE_TABLE_PAYMENT_DOCS, CREATE_TABLE_OTHERCHARGES,
				GCM_DEVICE_REGISTRATION_TABLE, CREATE_TABLE_FIELD_DATA, CREATE_TABLE_LEAD_DOCUMENTS}) {
			// For example, "CREATE TABLE UserInfo(AgentUserName TEXT, ..." becomes "CREATE TABLE
			// IF NOT EXISTS UserInfo(...". replaceFirst takes a regex, but this pattern has no
			// special characters, and only the leading keyword is rewritten.
			db.execSQL(create.replaceFirst("CREATE TABLE ", "CREATE TABLE IF NOT EXISTS "));
		}
	}
}
