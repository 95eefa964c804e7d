package com.solvavel.e2e.service;

import android.content.Context;

import com.solvavel.e2e.dao.DBLeadDao;
import com.solvavel.e2e.pojo.LeadData;
import com.solvavel.e2e.pojo.LeadDetails;
import com.solvavel.e2e.pojo.UploadDocumentPojo;
import com.solvavel.e2e.pojo.UploadField;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves a lead captured offline (its details, fields and documents) in the local lead database
 * through DBLeadDao.
 */
public class DBsaveService {

	private static DBsaveService instance;

	public static synchronized DBsaveService getInstance() {
		if (instance == null) {
			instance = new DBsaveService();
		}
		return instance;
	}

	/** Stores the lead's details and data; returns the new lead details id. */
	public int storeLead(Context context, LeadDetails leadDetails, LeadData leadData) {
		return DBLeadDao.getInstance(context).storeLeadData(leadDetails, leadData);
	}

	public boolean saveUploadFields(Context context, List<UploadField> fields, int leadId) {
		return DBLeadDao.getInstance(context).saveUploadFields(fields, leadId);
	}

	public boolean storeUploadDocuments(Context context, UploadDocumentPojo document) {
		return DBLeadDao.getInstance(context).storeUploadDocs(document);
	}

	public ArrayList<UploadDocumentPojo> getUploadDocuments(Context context, int leadId) {
		return new ArrayList<>(DBLeadDao.getInstance(context).getAllUploadDocuments(leadId));
	}
}
