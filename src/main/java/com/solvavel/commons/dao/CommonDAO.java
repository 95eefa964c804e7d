/*
 * Reads and writes the app's local SQLite data through one shared instance: the logged-in user's
 * token row in UserInfo, a lead's field values in FieldsData and document paths in LeadDocuments,
 * and the push registration id with its status in GcmDeviceRegistation. The private helpers turn
 * each delete, insert or update into a boolean and swallow exceptions. The public methods either
 * build ContentValues or map cursor rows into Field, DocumentPojo, User or DeviceGCMRegistration
 * objects. User values other than the name pass through EncryptorDecryptor on write and on read,
 * so insertTokenDetails and getAgentDetails must agree on the columns. A GCM id is stored with
 * status 0 and later set to 1 by updateGCMDeviceId.
 */
package com.solvavel.commons.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solvavel.commons.pojo.Field;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.helper.EcollectHelper;
import com.solvavel.e2e.helper.EncryptorDecryptor;
import com.solvavel.commons.pojo.DeviceGCMRegistration;
import com.solvavel.e2e.pojo.DocumentPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommonDAO extends BaseDAO {

	/**
	 * Created on the first getInstance call. The Context given then is the one that every later
	 * query uses through BaseDAO.
	 */
	private static CommonDAO commonDAO = null;
	private final String TAG = "CommonDAO";

	/**
	 * Compared with a lowercased user name, because insertTokenDetails stores AgentUserName in
	 * lowercase.
	 */
	private final String DELETE_TOKEN = "AgentUserName=?;";
	private final String FETCH_TOKEN = "SELECT  * FROM UserInfo";
	private final String FETCH_LEAD_DETAILS_BY_LEAD_ID = "SELECT * FROM FieldsData where leadId =? ";
	private final String FETCH_PAYMENT_DOCS_BY_RECEIPTNO = "SELECT * FROM LeadDocuments where leadId =? ";

	private CommonDAO(Context context) {
		super(context);
	}

	/**
	 * To delete all data from the database table
	 * 
	 * @param tableName
	 * @return
	 */
	private boolean deleteAllDataFromTable(String tableName) {
		boolean result = false;
		try {
			// Returns false only when execSQL throws. tableName is joined into the statement text
			// because SQL cannot bind a table name as a ? argument.
			getDB().execSQL("DELETE FROM " + tableName);
			result = true;
		} catch (Exception e) {
			result = false;
		}
		return result;
	}

	private boolean deleteData(String table_name, String where_clause,
			String[] whereargs) {
		boolean isDeleted = false;
		try {
			// Returns true even when no row matches, since the count that delete returns is not
			// read. Only an exception gives false.
			getDB().delete(table_name, where_clause, whereargs);
			isDeleted = true;
		} catch (Exception e) {
			isDeleted = false;
		}
		return isDeleted;
	}

	/**
	 * Later calls return the same object and ignore their context argument.
	 */
	public static CommonDAO getInstance(Context context) {
		if (commonDAO == null) {
			commonDAO = new CommonDAO(context);
		}
		return commonDAO;
	}

	private boolean insertData(String table_name, ContentValues values) {
		boolean isInserted = false;
		try {
			// isInserted shows only that no exception escaped. The row id that insert returns is
			// not read.
			getDB().insert(table_name, null, values);
			isInserted = true;
		} catch (Exception e) {
			isInserted = false;
		}
		return isInserted;
	}

	private boolean updateData(String table_name, ContentValues values,
			String where_clause, String[] whereargs) {
		try {
			getDB().update(table_name, values, where_clause, whereargs);
		} catch (Exception e) {
		}
		// Returns true every time, including when update throws, so a caller cannot detect a
		// failed update from the result.
		return true;
	}

	

	/**
	 * To delete the stored lead details
	 * 
	 * @param reqId
	 * @return
	 */
	public boolean deleteLeadDetails(String reqId) {

		boolean isLeadDeleted = false, isLeadDocsDeleted = false;
		isLeadDeleted = deleteData("FieldsData", "leadId=?;",
				new String[] { reqId });
		isLeadDocsDeleted = deleteData("LeadDocuments", "leadId=?;",
				new String[] { reqId });
		// Both tables are cleared for reqId, but the result reflects only the FieldsData delete.
		return isLeadDeleted;
	}

	public boolean deleteToken(User user) {
		boolean delete_status = false;
		try {
			// deleteData catches its own exceptions. The catch below is reached only when building
			// the argument fails, for example when the user name is null.
			deleteData("UserInfo", DELETE_TOKEN,
					new String[] { user.getUser_name().toLowerCase() });
			delete_status = true;
		} catch (Exception e) {
			delete_status = false;
		}
		return delete_status;
	}

	public User getAgentDetails() {
		Cursor cursor = null;
		User user = null;
		try {
			// Only the first row is read. insertTokenDetails never clears older rows, so with
			// several rows the first one the query returns wins.
			cursor = getDB().rawQuery(FETCH_TOKEN, null);

			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// The User is obtained before the columns are decoded. If a later decrypt
					// throws, the partly filled user is still returned. With no rows the method
					// returns null.
					user = User.getInstance();

					// Columns are read by position in the order insertTokenDetails writes them: 0
					// name, 1 token, 2 expiry, 3 role, 4 full name, 5 password. Any other column
					// order in UserInfo breaks this mapping.
					user.setUser_name(cursor.getString(0));
					// new String(byte[]) uses the platform default charset, the same one
					// getBytes() used when the value was encrypted.
					user.setAccess_token(new String(EncryptorDecryptor
							.decryptorMethod(cursor.getBlob(1))));
					// The expiry was stored as the toString text of getToken_expiry(), and
					// sqlDateToJavaDate parses it back from that text.
					user.setToken_expiry(EcollectHelper
							.sqlDateToJavaDate(new String(EncryptorDecryptor
									.decryptorMethod(cursor.getBlob(2)))));

					user.setRole(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(3))));
					user.setFullName(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(4))));
					
					user.setPassword(new String(EncryptorDecryptor.decryptorMethod(cursor.getBlob(5))));

				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return user;
	}

	
	public DeviceGCMRegistration getGCMDeviceId() {
		DeviceGCMRegistration gcmRegistration = new DeviceGCMRegistration();
		Cursor cursor = null;
		try {
			String query = " SELECT * FROM GcmDeviceRegistation ;";
			cursor = getDB().rawQuery(query, null);
			if (cursor != null) {
				// moveToLast takes the last row the query returns. The query has no ORDER BY.
				if (cursor.moveToLast()) {
					gcmRegistration.setRegistrationId(cursor.getString(cursor
							.getColumnIndex("RegistationId")));
					// Only status 1, written by updateGCMDeviceId, gives true. There is no catch
					// here, so a missing or non-numeric status throws NumberFormatException to the
					// caller.
					if (Integer.valueOf(
							cursor.getString(cursor
									.getColumnIndex("RegistationStatus")))
							.intValue() == 1) {
						gcmRegistration.setRegistrationStatus(true);
					} else {
						gcmRegistration.setRegistrationStatus(false);
					}

				}
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		// On an empty table the returned object keeps its default field values.
		return gcmRegistration;
	}

	/**
	 * Fetches the lead details
	 * 
	 * @return
	 */
	public List<Field> getLeadDetails(String leadId) {
		Cursor cursor = null;
		List<Field> fieldsList = new ArrayList<Field>();
		try {
			cursor = getDB().rawQuery(FETCH_LEAD_DETAILS_BY_LEAD_ID,
					new String[] { leadId });

			// The cursor is not checked for null. Any exception, here or inside the loop, is
			// swallowed and the rows mapped so far are returned.
			if (cursor.moveToFirst()) {
				do {
					Field field = new Field();
					field.setLeadId(cursor.getString(cursor
							.getColumnIndex("leadId")));
					field.setFieldName(cursor.getString(cursor
							.getColumnIndex("fieldName")));
					field.setFieldValue(cursor.getString(cursor
							.getColumnIndex("fieldValue")));
					field.setFieldGroupId(cursor.getString(cursor
							.getColumnIndex("fieldGroupId")));
					field.setFieldHasCollectionId(cursor.getInt(cursor
							.getColumnIndex("fieldHasCollectionId")));
					fieldsList.add(field);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}
		return fieldsList;
	}

	/**
	 * Fetches the stored documents of a lead
	 * 
	 * @return
	 */
	public List<DocumentPojo> getLeadDocs(String leadNo) {
		Cursor cursor = null;
		List<DocumentPojo> fieldsList = new ArrayList<DocumentPojo>();
		try {
			cursor = getDB().rawQuery(FETCH_PAYMENT_DOCS_BY_RECEIPTNO,
					new String[] { leadNo });

			if (cursor.moveToFirst()) {
				do {
					DocumentPojo documentPojo = new DocumentPojo();
					// The document id comes from the leadId column, not from a column of its own.
					documentPojo.setId(cursor.getString(cursor
							.getColumnIndex("leadId")));
					documentPojo.setProfileIdentificationTypeName(cursor
							.getString(cursor
									.getColumnIndex("profileIdentificationTypeName")));
					documentPojo.setProfileIdentificationTypeId(cursor
							.getString(cursor
									.getColumnIndex("profileIdentificationTypeId")));
					String path = cursor.getString(cursor
							.getColumnIndex("path"));
					// Each row holds one path, so every DocumentPojo gets a one-element file list.
					// A null path makes new File throw, which ends the loop and returns the
					// earlier rows.
					File file = new File(path);
					List<File> fileList = new ArrayList<File>();
					fileList.add(file);
					documentPojo.setFile(fileList);
					fieldsList.add(documentPojo);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {

		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}
		return fieldsList;
	}

	public boolean insertTokenDetails(User user) {
		boolean insert_status = false;
		ContentValues values = new ContentValues();
		values.put("AgentUserName", user.getUser_name().toLowerCase());
		// Each value is encrypted from its getBytes form. A null field throws NullPointerException
		// here, outside insertData's try, and that exception reaches the caller.
		values.put("Token", EncryptorDecryptor.encryptorMethod(user
				.getAccess_token().getBytes()));
		values.put("Token_Expiry", EncryptorDecryptor.encryptorMethod(user.getToken_expiry()
				.toString().getBytes()));
		values.put("role", EncryptorDecryptor.encryptorMethod(user.getRole().getBytes()));
		values.put("fullName", EncryptorDecryptor.encryptorMethod(user.getFullName().getBytes()));
		values.put("password", EncryptorDecryptor.encryptorMethod(user.getPassword().getBytes()));
		// Adds a new row without removing older ones.
		insert_status = insertData("UserInfo", values);
		return insert_status;
	}

	/**
	 * get autogenerated field or not
	 * @param fieldname
	 * @return
	 */
	public boolean isAutoGeneratedId(String fieldname) 
	{
		boolean isAutoGeneratedId = false;
		Cursor cursor = null;
		try 
		{
		cursor = getDB().rawQuery(FETCH_LEAD_DETAILS_BY_LEAD_ID,new String[] {fieldname });
			if (cursor.moveToFirst())
			{
				// True only when the first matching row's isAutoGenerated column is 1. No rows or
				// any exception give false.
				isAutoGeneratedId = cursor.getInt(cursor.getColumnIndex("isAutoGenerated")) == 1 ? true : false;
				
			}
		}
		catch (Exception e) {

		} 
			finally 
			{
			if (cursor != null)
				cursor.close();
		}

		return isAutoGeneratedId;
	}
	
	public boolean storeGCMDeviceId(String deviceId) {
		boolean isStored = false;
		try {
			ContentValues values = new ContentValues();
			values.put("RegistationId",
					deviceId);
			values.put("RegistationStatus",
					Integer.valueOf(0));
			getDB().insert("GcmDeviceRegistation", null, values);
			isStored = true;
		} catch (Exception e) {
			isStored = false;
			E2EHelper.printErrorLog("Error while inserting GCM device id",
					Thread.currentThread().getStackTrace()[2]);
		}
		return isStored;
	}

	/**
	 * To store the fetched field details
	 * 
	 * @param fields
	 * @return
	 */
	public boolean storeLeadDetails(List<Field> fields, String leadId) {
		boolean isFieldsInserted = false;

		try {
			if (fields != null && fields.size() >= 0) {
				ContentValues values = null;
				for (Field field : fields) {

					values = new ContentValues();
					// Every row takes the leadId argument, not any lead id the Field itself
					// carries.
					values.put("leadId", leadId);
					values.put("fieldName", field.getFieldName());
					values.put("fieldValue", field.getFieldValue());
					values.put("fieldGroupId", field.getFieldGroupId());
					values.put("fieldHasCollectionId",
							field.getFieldHasCollectionId());
					values.put("isAutoGenerated", field.getIsAutoGeneratedId());

					// The flag is overwritten on each pass, so only the last insert counts. With
					// three fields where the second fails and the third succeeds, the result is
					// true. An empty list returns false.
					isFieldsInserted = insertData("FieldsData", values);
				}
			}
		} catch (Exception _e) {
			isFieldsInserted = false;
		}
		return isFieldsInserted;

	}

	/**
	 * Function to store lead docs
	 * 
	 * @param documents
	 *            Lead document to store
	 * @param leadNo
	 *            Lead No for which docs are stored
	 * @return true if docs is stored properly
	 */
	public boolean storeLeadDocuments(DocumentPojo documents, String leadNo) {
		ContentValues values = null;
		boolean isLeadDocsInserted = false;
		try {
			if (documents != null) {
				values = new ContentValues();
				values.put("leadId", leadNo);
				values.put("profileIdentificationTypeName",
						documents.getProfileIdentificationTypeName());
				values.put("profileIdentificationTypeId",
						documents.getProfileIdentificationTypeId());
				List<File> fileList = documents.getFile();
				// Only the first file is stored. An empty list throws IndexOutOfBoundsException,
				// which the catch turns into false. A null documents argument also returns false.
				values.put("path", fileList.get(0).getAbsolutePath());
				values.put("fileName", fileList.get(0).getName());
				isLeadDocsInserted = insertData("LeadDocuments", values);
			}
		} catch (Exception e) {
			isLeadDocsInserted = false;
		}
		return isLeadDocsInserted;
	}

	public boolean updateGCMDeviceId(String deviceId) {
		boolean isUpdated = false;
		try {
			ContentValues values = new ContentValues();
			values.put("RegistationStatus",
					Integer.valueOf(1));
			String whereClause = "RegistationId = ?";
			getDB().update("GcmDeviceRegistation", values,
					whereClause, new String[] { deviceId });
			// Set to true even when no row has this id, because the update count is not read.
			isUpdated = true;
		} catch (Exception e) {
			isUpdated = false;
			E2EHelper.printErrorLog("Error while updating GCM device status",
					Thread.currentThread().getStackTrace()[2]);
		}
		return isUpdated;
	}

}
