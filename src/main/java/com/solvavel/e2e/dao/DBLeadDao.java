/*
 * Stores and loads one lead across five tables linked by leadDetailsId: staticFieldTable for the
 * personal fields, LeadData, uploadField, UploadDocument, and IdentificationDocType for the files
 * under each upload document. The fill helpers turn pojos into ContentValues, and the get helpers
 * read the cursor's current row back into a pojo. storeLeadData supplies the id that later calls
 * must carry, because the field and document writers copy leadDetailsId from their inputs. Every
 * call goes through the single connection held by DBHolder, and no method wraps its several writes
 * in a transaction.
 */
package com.solvavel.e2e.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.solvavel.e2e.helper.E2EHelper;
import com.solvavel.e2e.pojo.IdentificationDocType;
import com.solvavel.e2e.pojo.LeadData;
import com.solvavel.e2e.pojo.LeadDetails;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;

import java.util.ArrayList;
import java.util.List;

public class DBLeadDao extends BaseDAO {
    /**
     * Shared instance set by getInstance; the constructor stays public, so other instances can
     * exist, all using the same connection.
     */
    private static DBLeadDao dbSaveDao = null;

    public DBLeadDao(Context context) {
        super(context);
    }

    /**
     * Copies the ten personal and loan fields but not leadDetailsId, which is left to the insert
     * result in storeLeadData or to the WHERE clause in updateLeadData.
     */
    private ContentValues fillFieldsForLeadDetails(ContentValues ct, LeadDetails leadDetails) {
        ct.put("firstName", leadDetails.getFirstName());
        ct.put("lastName", leadDetails.getLastName());
        ct.put("phoneNumber", leadDetails.getPhoneNumber());
        ct.put("emailId", leadDetails.getEmailId());
        ct.put("employement", leadDetails.getEmployement());
        ct.put("dob", leadDetails.getDob());
        ct.put("loanRequired", leadDetails.getLoanRequired());
        ct.put("monthlyIncome", leadDetails.getMonthlyIncome());
        ct.put("profileImagePath", leadDetails.getProfileImagePath());
        ct.put("budgetInstallment", leadDetails.getBudgetInstallment());
        return ct;
    }

    /**
     * Numeric ids are stored as decimal text; the readers below turn that text back with
     * Integer.valueOf.
     */
    private ContentValues fillFieldsFromLeadData(ContentValues ct, LeadData lead) {
        ct.put("profileId", String.valueOf(lead.getProfileId()));
        ct.put("leadDetailsId", String.valueOf(lead.getLeadDetailsId()));
        ct.put("itemId", String.valueOf(lead.getItemId()));
        return ct;
    }

    /**
     * The pair of leadDetailsId and profileCustomFieldTypeId written here is what updateLeadData
     * matches each row on.
     */
    private ContentValues fillFieldsFromUploadField(ContentValues ct, UploadField lead) {
        ct.put("leadDetailsId", String.valueOf(lead.getLeadDetailsId()));
        ct.put("profileCustomFieldTypeId", String.valueOf(lead.getProfileCustomFiledTypeId()));
        ct.put("profileCustomFiledSelectedId", String.valueOf(lead.getProfileCustomFiledSelectedId()));
        ct.put("observation", lead.getObservation());
        return ct;
    }

    /**
     * uploadDocId is copied from the pojo, so the IdentificationDocType rows are tied to it only
     * if the caller sets the same id on them.
     */
    private ContentValues fillFieldsFromUploadDoc(ContentValues ct, UploadDocumentPojo uploadDocumentPojo) {
        ct.put("uploadDocId", String.valueOf(uploadDocumentPojo.getUploadDocId()));
        ct.put("leadDetailsId", String.valueOf(uploadDocumentPojo.getLeadDetailsId()));
        ct.put("identificationType", uploadDocumentPojo.getIdentificationType());
        return ct;
    }

    /**
     * size is stored as text as well and read back as an Integer.
     */
    private ContentValues fillFieldsFromIdentificationDoc(ContentValues ct, IdentificationDocType uploadDocumentPojo) {
        ct.put("identificationDocTypeId", String.valueOf(uploadDocumentPojo.getIdentificationDocTypeId()));
        ct.put("leadDetailsId", String.valueOf(uploadDocumentPojo.getLeadDetailsId()));
        ct.put("uploadDocId", String.valueOf(uploadDocumentPojo.getUploadDocId()));
        ct.put("identificationDoc", uploadDocumentPojo.getIdentificationDoc());
        ct.put("fileName", uploadDocumentPojo.getFileName());
        ct.put("filePath", uploadDocumentPojo.getFilePath());
        ct.put("size", String.valueOf(uploadDocumentPojo.getSize()));
        return ct;
    }

    /**
     * Lazily creates the shared instance; a context given on any later call is not used.
     */
    public static DBLeadDao getInstance(Context context) {

        if (dbSaveDao == null) {
            dbSaveDao = new DBLeadDao(context);
        }
        return dbSaveDao;
    }

    /**
     * Reads the row at the cursor's current position; each Integer.valueOf throws
     * NumberFormatException when the column holds null or non-numeric text, which
     * getAllLeadDataFields catches.
     */
    private LeadData getLeadData(Cursor c) {

        LeadData lead = new LeadData();
        lead.setLeadDetailsId(Integer.valueOf(c.getString(c.getColumnIndex("leadDetailsId"))));
        lead.setProfileId(Integer.valueOf(c.getString(c.getColumnIndex("profileId"))));
        lead.setItemId(Integer.valueOf(c.getString(c.getColumnIndex("itemId"))));

        return lead;
    }

    /**
     * Maps one uploadField row, the inverse of fillFieldsFromUploadField.
     */
    private UploadField getUploadDetails(Cursor c) {

        UploadField uploadField = new UploadField();
        uploadField.setLeadDetailsId(Integer.valueOf(c.getString(c.getColumnIndex("leadDetailsId"))));
        uploadField.setProfileCustomFiledTypeId(Integer.valueOf(c.getString(c.getColumnIndex("profileCustomFieldTypeId"))));
        uploadField.setProfileCustomFiledSelectedId(Integer.valueOf(c.getString(c.getColumnIndex("profileCustomFiledSelectedId"))));
        uploadField.setObservation(c.getString(c.getColumnIndex("observation")));

        return uploadField;
    }

    private UploadDocumentPojo getUploadDocuments(Cursor c) {

        UploadDocumentPojo document = new UploadDocumentPojo();
        // A column stored as "42" by fillFieldsFromUploadDoc comes back here as Integer 42.
        document.setLeadDetailsId(Integer.valueOf(c.getString(c.getColumnIndex("leadDetailsId"))));
        document.setUploadDocId(Integer.valueOf(c.getString(c.getColumnIndex("uploadDocId"))));
        document.setIdentificationType(c.getString(c.getColumnIndex("identificationType")));
        return document;
    }

    /**
     * Maps one IdentificationDocType row, including its file name, path and size.
     */
    private IdentificationDocType getIdentificationDoc(Cursor c) {

        IdentificationDocType document = new IdentificationDocType();
        document.setLeadDetailsId(Integer.valueOf(c.getString(c.getColumnIndex("leadDetailsId"))));
        document.setIdentificationDocTypeId(Integer.valueOf(c.getString(c.getColumnIndex("identificationDocTypeId"))));
        document.setUploadDocId(Integer.valueOf(c.getString(c.getColumnIndex("uploadDocId"))));
        document.setIdentificationDoc(c.getString(c.getColumnIndex("identificationDoc")));
        document.setFileName(c.getString(c.getColumnIndex("fileName")));
        document.setFilePath(c.getString(c.getColumnIndex("filePath")));
        document.setSize(Integer.valueOf(c.getString(c.getColumnIndex("size"))));
        return document;
    }

    /**
     * Unlike fillFieldsForLeadDetails, this also reads leadDetailsId, so the result carries the id
     * updateLeadData matches on.
     */
    private LeadDetails getLeadDetails(Cursor c) {

        LeadDetails leadDetails = new LeadDetails();
        leadDetails.setLeadDetailsId(Integer.valueOf(c.getString(c.getColumnIndex("leadDetailsId"))));
        leadDetails.setFirstName((c.getString(c.getColumnIndex("firstName"))));
        leadDetails.setLastName(c.getString(c.getColumnIndex("lastName")));
        leadDetails.setPhoneNumber(c.getString(c.getColumnIndex("phoneNumber")));
        leadDetails.setEmailId(c.getString(c.getColumnIndex("emailId")));
        leadDetails.setEmployement(c.getString(c.getColumnIndex("employement")));
        leadDetails.setDob(c.getString(c.getColumnIndex("dob")));
        leadDetails.setLoanRequired(c.getString(c.getColumnIndex("loanRequired")));
        leadDetails.setMonthlyIncome(c.getString(c.getColumnIndex("monthlyIncome")));
        leadDetails.setProfileImagePath(c.getString(c.getColumnIndex("profileImagePath")));
        leadDetails.setBudgetInstallment(c.getString(c.getColumnIndex("budgetInstallment")));
        return leadDetails;
    }

    /**
     * Returns null when no row has this id. Because leadDetailsId is a long, it renders as plain
     * digits in the SQL text.
     */
    public LeadDetails getAllLeadDetailsFields(long leadDetailsId) {
        LeadDetails leadDetails = null;
        Cursor c = null;
        try {
            c = getDB().rawQuery(" SELECT * FROM staticFieldTable  WHERE leadDetailsId = " + leadDetailsId + " ;", null);
            // Only the first matching row is read.
            if (c.moveToFirst()) {
                leadDetails = getLeadDetails(c);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return leadDetails;
    }

    /**
     * Builds one UploadDocumentPojo per UploadDocument row of the lead, each carrying its
     * IdentificationDocType rows matched on both leadDetailsId and uploadDocId. On any exception
     * the documents collected so far are returned, so a partial list looks to the caller the same
     * as a complete one, and an empty list means either no documents or an early failure.
     */
    public List<UploadDocumentPojo> getAllUploadDocuments(long leadDetailsId) {
        List<UploadDocumentPojo> array_list = new ArrayList<>();
        List<IdentificationDocType> uploadDocArray = new ArrayList<>();
        Cursor c = null;
        Cursor cursor = null;
        try {
            c = getDB().rawQuery(" SELECT * FROM UploadDocument  WHERE leadDetailsId = " + leadDetailsId + " ;", null);
            if (c != null && c.moveToFirst()) {
                do {
                    // A new list for each document, so each pojo owns its own children.
                    uploadDocArray = new ArrayList<IdentificationDocType>();
                    UploadDocumentPojo uploadDocumentPojo = getUploadDocuments(c);
                    // One inner cursor variable is reused across outer rows, so the previous one
                    // is closed before the next query, and the finally closes the last.
                    if (cursor != null) {
                        cursor.close();
                    }
                    // For lead 7 and upload document 3 this selects the IdentificationDocType rows
                    // with leadDetailsId = 7 AND uploadDocId = 3.
                    cursor = getDB().rawQuery(" SELECT * FROM IdentificationDocType  WHERE leadDetailsId = " + leadDetailsId + " AND uploadDocId = " + uploadDocumentPojo.getUploadDocId() + " ;", null);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            uploadDocArray.add(getIdentificationDoc(cursor));
                        } while ((cursor.moveToNext()));
                    }
                    uploadDocumentPojo.setIdentificationDocTypes(uploadDocArray);
                    array_list.add(uploadDocumentPojo);
                } while ((c.moveToNext()));
            }

        } catch (Exception e) {
            E2EHelper.printDebugLog("Error while fetching Upload Document", Thread.currentThread().getStackTrace()[2]);
        } finally {
            if (c != null) {
                c.close();
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return array_list;
    }

    /**
     * Loads the lead's LeadData row and attaches all its uploadField rows. If no LeadData row
     * exists, lead stays null, setFields throws, and after logging the method returns null.
     */
    public LeadData getAllLeadDataFields(long leadDetailsId) {

        LeadData lead = null;
        Cursor c = null;
        List<UploadField> uploadFieldsList = new ArrayList<>();
        try {
            c = getDB().rawQuery(" SELECT * FROM LeadData  WHERE leadDetailsId = " + leadDetailsId + " ;", null);
            if (c.moveToFirst()) {
                lead = getLeadData(c);
            }
            // Closed here because c is reassigned to the second query; the finally only closes
            // whichever cursor c holds last.
            c.close();
            c = getDB().rawQuery(" SELECT * FROM uploadField  WHERE leadDetailsId = " + leadDetailsId + " ;", null);
            if (c.moveToFirst()) {
                do {
                    uploadFieldsList.add(getUploadDetails(c));
                } while (c.moveToNext());
            }
            // An empty uploadField result still sets an empty list, not null.
            lead.setFields(uploadFieldsList);
        } catch (Exception e) {
            E2EHelper.printDebugLog("Error while fetching leadData", Thread.currentThread().getStackTrace()[2]);
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return lead;
    }


    /**
     * Inserts the personal fields, treats the returned row id as the lead's id, writes it into
     * both objects, then inserts the LeadData row. It returns that row id, -1 when the first
     * insert fails, or 0 when an exception is thrown before insert returns.
     */
    public int storeLeadData(LeadDetails leadDetails, LeadData leadData) {
        int LeadDetailsId = 0;
        try {
            ContentValues ct = new ContentValues();
            ct = fillFieldsForLeadDetails(ct, leadDetails);
            // insert returns a long; the cast keeps only its low 32 bits, so ids above
            // Integer.MAX_VALUE would wrap.
            LeadDetailsId = (int) getDB().insert("staticFieldTable", null, ct);
            // On -1 both objects keep their previous ids, and the LeadData insert below still runs
            // with leadData's existing leadDetailsId.
            if (LeadDetailsId != -1) {
                leadDetails.setLeadDetailsId(LeadDetailsId);
                leadData.setLeadDetailsId(LeadDetailsId);
            }
            ContentValues leadDataValues = new ContentValues();
            leadDataValues = fillFieldsFromLeadData(leadDataValues, leadData);
            getDB().insert("LeadData", null, leadDataValues);
        } catch (Exception e) {
            E2EHelper.printErrorLog(" error while Storing ", Thread.currentThread().getStackTrace()[2]);
        }
        E2EHelper.printDebugLog("Successfully stored LeadDetails " + leadData.toString(), Thread.currentThread().getStackTrace()[2]);
        return LeadDetailsId;
    }

    /**
     * Inserts one UploadDocument row, then one IdentificationDocType row per child, with every id
     * taken from the pojos. It returns false if any step throws, but rows inserted before the
     * failure remain.
     */
    public boolean storeUploadDocs(UploadDocumentPojo uploadDocuments) {
        ContentValues ct = new ContentValues();
        try {
            ct = fillFieldsFromUploadDoc(ct, uploadDocuments);
            getDB().insert("UploadDocument", null, ct);
            // getIdentificationDocTypes must be non-null; a null list throws here after the
            // UploadDocument row is already written.
            for (IdentificationDocType identificationDocType : uploadDocuments.getIdentificationDocTypes()) {
                ContentValues docTypeValues = new ContentValues();
                docTypeValues = fillFieldsFromIdentificationDoc(docTypeValues, identificationDocType);
                getDB().insert("IdentificationDocType", null, docTypeValues);
            }
            return true;
        } catch (Exception e) {
            E2EHelper.printDebugLog("Successfully stored Upload Documents " + uploadDocuments.toString(), Thread.currentThread().getStackTrace()[2]);
        }
        return false;
    }

    /**
     * Updates the staticFieldTable and LeadData rows matched by leadDetails' id, then each
     * uploadField row matched by its own leadDetailsId and profileCustomFieldTypeId. A row with no
     * match is not created, since update never inserts.
     */
    public boolean updateLeadData(LeadDetails leadDetails, LeadData leadData) {
        boolean isUpdated = true;
        try {
            ContentValues ct = new ContentValues();
            ct = fillFieldsForLeadDetails(ct, leadDetails);
            // The same leadDetails id selects rows in both tables, so leadData's own leadDetailsId
            // only goes into the values being set.
            String selectionArgs[] = {String.valueOf(leadDetails.getLeadDetailsId())};
            getDB().update("staticFieldTable", ct, "leadDetailsId=? ;", selectionArgs);
            ContentValues leadDataValues = fillFieldsFromLeadData(new ContentValues(), leadData);
            getDB().update("LeadData", leadDataValues, "leadDetailsId=? ;", selectionArgs);
            // getFields must be non-null; a null list throws here, and false is returned after the
            // two earlier updates have already been applied.
            for (UploadField header : leadData.getFields()) {
                String selectionArgs2[] = {String.valueOf(header.getLeadDetailsId()), String.valueOf(header.getProfileCustomFiledTypeId())};
                getDB().update("uploadField", fillFieldsFromUploadField(new ContentValues(), header), "leadDetailsId=? AND profileCustomFieldTypeId=? ;", selectionArgs2);
            }
        } catch (Exception e) {
            E2EHelper.printErrorLog(" error while updating ", Thread.currentThread().getStackTrace()[2]);
            isUpdated = false;
        }
        E2EHelper.printDebugLog("update successfull " + leadDetails.toString(), Thread.currentThread().getStackTrace()[2]);
        return isUpdated;
    }

    /**
     * Replaces a lead's documents by deleting every UploadDocument and IdentificationDocType row
     * for the given leadDetailsId and then storing only this one document. Any other documents of
     * that lead are not written back.
     */
    public boolean updateUploadDocuments(UploadDocumentPojo uploadDocuments) {
        try {
            String selectionArgs[] = {String.valueOf(uploadDocuments.getLeadDetailsId())};
            // The parent rows are deleted before their children; both deletes must succeed before
            // storeUploadDocs runs, and its result becomes this method's result.
            getDB().delete("UploadDocument", "leadDetailsId=? ;", selectionArgs);
            getDB().delete("IdentificationDocType", "leadDetailsId=? ;", selectionArgs);
            return storeUploadDocs(uploadDocuments);
        } catch (Exception e) {
            E2EHelper.printDebugLog("Error while udating upload documents", Thread.currentThread().getStackTrace()[2]);
        }
        return false;
    }

    /**
     * Removes a lead from all five tables in turn. Returns true once every delete runs without
     * throwing, even if none matched a row; a failure midway leaves the earlier deletes applied.
     */
    public boolean deleteFields(long leadDetailsId) {
        boolean isDeleted = false;
        try {
            String selectionArgs[] = {String.valueOf(leadDetailsId)};
            getDB().delete("staticFieldTable", "leadDetailsId=? ;", selectionArgs);
            getDB().delete("LeadData", "leadDetailsId=? ;", selectionArgs);
            getDB().delete("uploadField", "leadDetailsId=? ;", selectionArgs);
            getDB().delete("UploadDocument", "leadDetailsId=? ;", selectionArgs);
            getDB().delete("IdentificationDocType", "leadDetailsId=? ;", selectionArgs);
            isDeleted = true;
        } catch (Exception e) {
            E2EHelper.printDebugLog("Error while Delete",
                    Thread.currentThread().getStackTrace()[2]);
        }
        E2EHelper.printDebugLog("Deleted records successfully",
                Thread.currentThread().getStackTrace()[2]);

        return isDeleted;
    }

    /**
     * Replaces the uploadField rows of leadId with lstHeader. With leadId 12, the rows for 12 are
     * deleted and each header is stamped with 12 before insert; with leadId -1, the delete targets
     * id -1 and each header keeps its own leadDetailsId.
     */
    public boolean saveUploadFields(List<UploadField> lstHeader,int leadId) {

        try {
            ContentValues ct = new ContentValues();
            String selectionArgs[] = {String.valueOf(leadId)};
            // Deleting first makes a repeated save replace rows instead of duplicating them; an
            // empty lstHeader therefore just clears the lead's fields.
            getDB().delete("uploadField", "leadDetailsId=? ;", selectionArgs);
            for (UploadField header : lstHeader) {
                ct = new ContentValues();
                if (leadId != -1)
                    header.setLeadDetailsId(leadId);
                ct = fillFieldsFromUploadField(ct, header);
                getDB().insert("uploadField", null, ct);
            }
            return true;
        } catch (Exception e) {
            E2EHelper.printErrorLog(" error while Storing dynamic fields", Thread.currentThread().getStackTrace()[2]);
        }
        return false;
    }

}
