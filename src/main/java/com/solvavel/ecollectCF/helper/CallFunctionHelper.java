package com.solvavel.ecollectCF.helper;

import android.accounts.Account;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.Toast;

public class CallFunctionHelper {
	/**
	 * Opens the system insert-contact screen prefilled with name and number, so the contact is
	 * saved only if the user confirms. phoneTypeStr is ignored here.
	 */
	public static void addContact(String number, String agentName, String phoneTypeStr, Context ctx) {
		Intent intent = new Intent(ContactsContract.Intents.Insert.ACTION);
		intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
		intent.putExtra(ContactsContract.Intents.Insert.NAME, agentName);
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
		// Passes an Account built from these two strings, as name and type, to the contact editor.
		intent.putExtra("android.provider.extra.ACCOUNT", new Account("com.whatsapp", "vnd.android.cursor.item/vnd.com.whatsapp.voip.call"));
		ctx.startActivity(intent);
		
		Toast.makeText(ctx, "We are saving the contact with ENS prefix please retry the whats app call in 10 seconds", Toast.LENGTH_LONG).show();
		
	}
	
	/**
	 * Writes the contact straight through the contacts provider with no user step. First it
	 * creates a raw contact, then adds name and phone rows that reference it.
	 */
	public static void addContact1(String number, String agentName, String phoneTypeStr, Context ctx) {
		Uri addContactsUri = ContactsContract.Data.CONTENT_URI;
		// The raw contact must exist first, because both data rows need its id.
		long rawContactId = getRawContactId(ctx);
		// Add contact name.
		insertContactDisplayName(addContactsUri, rawContactId, agentName, ctx);
		// Add contact phone number.
		insertContactPhoneNumber(addContactsUri, rawContactId, number, phoneTypeStr, ctx);
		
		Toast.makeText(ctx, "We are saving the contact with ENS prefix please retry the whats app call in 10 seconds", Toast.LENGTH_LONG).show();
	}

	/**
	 * Returns the raw contact id of this contact under the "com.whatsapp" account type. Only the
	 * first row is used. Returns null if nothing matches or the query returns no cursor.
	 */
	public static String hasWhatsApp(String contactId, Context ctx) {
		String whatsAppContactId=null;
		String[] projection = new String[] { ContactsContract.RawContacts._ID};
		String[] parms = new String[] { contactId, "com.whatsapp" };
		Cursor rawContactCursor = ctx.getContentResolver().query(
		        ContactsContract.RawContacts.CONTENT_URI,
		        projection,
		        ContactsContract.RawContacts.CONTACT_ID + " = ? AND " + ContactsContract.RawContacts.ACCOUNT_TYPE +" = ?",
		        parms,
		        null
		);
		if (rawContactCursor != null) {
		    if(rawContactCursor.moveToNext()) {
		       whatsAppContactId = rawContactCursor.getString(0);
		    }
		    rawContactCursor.close();
		}
		return whatsAppContactId;
	}
	/**
	 * Returns null for null or empty input. When several contacts match the number, the id from
	 * the last row is kept.
	 */
	public static String contactIdByPhoneNumber(String phoneNumber, Context ctx) {
		String contactId = null;
	    if ( phoneNumber != null && phoneNumber.length( ) > 0 ) {
	        final Cursor cursor = ctx.getContentResolver( ).query(
	                Uri.withAppendedPath( ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode( phoneNumber ) ),
	                new String[] { ContactsContract.PhoneLookup._ID  }, null, null, null );
	        if ( cursor != null ) {
	            while ( cursor.moveToNext( ) ) {
	                 contactId = cursor.getString( cursor.getColumnIndexOrThrow( ContactsContract.PhoneLookup._ID ) );
	            }
	            cursor.close( );
	        }
	    }
	    return contactId;
	}


	private static long getRawContactId(Context ctx) {
		// Insert an empty contact.
		ContentValues contentValues = new ContentValues();
		// Empty values create a raw contact with no name or number yet. A null result from insert
		// would make parseId throw.
		Uri rawContactUri = ctx.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, contentValues);
		// Get the newly created contact raw id.
		return ContentUris.parseId(rawContactUri);
	}
	
	private static void insertContactDisplayName(Uri addContactsUri, long rawContactId, String displayName, Context ctx) {
		ContentValues contentValues = new ContentValues();
		
		// Each contact must has an id to avoid java.lang.IllegalArgumentException: raw_contact_id is required error.
		contentValues.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
		// Each contact must has an mime type to avoid java.lang.IllegalArgumentException: mimetype is required error.
		contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
		// Put contact given name value.
		contentValues.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, displayName);
		ctx.getContentResolver().insert(addContactsUri, contentValues);
	}

	private static void insertContactPhoneNumber(Uri addContactsUri, long rawContactId, String phoneNumber, String phoneTypeStr, Context ctx) {
		// Create a ContentValues object.
		ContentValues contentValues = new ContentValues();
		// Each contact must has an id to avoid java.lang.IllegalArgumentException: raw_contact_id is required error.
		contentValues.put(ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID, rawContactId);
		// Each contact must has an mime type to avoid java.lang.IllegalArgumentException: mimetype is required error.
		contentValues.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
		// Put phone number value.
		contentValues.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phoneNumber);
		// Calculate phone type by user selection.
		int phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
		// Matching ignores case. Any other value, including null, keeps TYPE_HOME.
		if("home".equalsIgnoreCase(phoneTypeStr)) {
			phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
		}else if("mobile".equalsIgnoreCase(phoneTypeStr)) {
			phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
		}else if("work".equalsIgnoreCase(phoneTypeStr)) {
			phoneContactType = ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
		}
		// Put phone type value.
		contentValues.put(ContactsContract.CommonDataKinds.Phone.TYPE, phoneContactType);
		// Insert new contact data into phone contact list.
		ctx.getContentResolver().insert(addContactsUri, contentValues);
	}

}
