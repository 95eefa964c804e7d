package com.solvavel.e2e.filemanager;

import com.solvavel.e2e.insurance.InsuranceLevelTwo;
import com.solvavel.e2e.uploadDoc.FilePojo;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;

import java.util.List;

/**
 * The file chooser of the insurance form: picked files are queued in the e2e UploadDoc_Helper.FILES
 * and Done goes back to InsuranceLevelTwo with the form's extras.
 */
public class MainActivityFileChooser extends com.solvavel.ecollectCF.uploadDoc.MainActivityFileChooser {

	@Override
	protected Class<?> returnTo() {
		return InsuranceLevelTwo.class;
	}

	@Override
	protected List<FilePojo> files() {
		return UploadDoc_Helper.FILES;
	}
}
