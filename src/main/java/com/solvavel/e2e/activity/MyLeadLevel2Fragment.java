package com.solvavel.e2e.activity;

/**
 * Level 2 page of the stored lead in MyLeads. The level 2 form reads the lead kept under
 * "myleadsummary" itself, so this page is that form; its static FIR and counter state is the
 * level 2 form's.
 */
public class MyLeadLevel2Fragment extends AddLeadLevel2DynamicFragment {

	public static MyLeadLevel2Fragment newInstance() {
		return new MyLeadLevel2Fragment();
	}
}
