package com.solvavel.e2e.filemanager;

import com.solvavel.e2e.insurance.InsuranceLevelOne;
import com.solvavel.e2e.insurance.InsuranceLevelTwo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.e2e.uploadDoc.FilePojo;
import com.solvavel.e2e.uploadDoc.UploadDoc_Helper;

import java.util.List;

/**
 * The file chooser of the e2e screens: picked files are queued in the e2e UploadDoc_Helper.FILES.
 * Done goes back to InsuranceLevelTwo with the form's extras when the insurance form started it,
 * else to the e2e CommonUploadDocActivity.
 */
public class MainActivityFileChooser extends com.solvavel.ecollectCF.uploadDoc.MainActivityFileChooser {

	@Override
	protected Class<?> returnTo() {
		return getIntent().hasExtra(InsuranceLevelOne.PART_ONE_KEY) ? InsuranceLevelTwo.class
				: CommonUploadDocActivity.class;
	}

	@Override
	protected List<FilePojo> files() {
		return UploadDoc_Helper.FILES;
	}
}
