package com.solvavel.e2e.activity.MyQueue;

import com.solvavel.e2e.activity.AddLeadLevel2DynamicFragment;

/**
 * Level 2 page of the queue's application. The level 2 form reads the lead kept under
 * "myleadsummary" itself, so this page is that form; its static FIR and counter state is the
 * level 2 form's.
 */
public class MyQueueLevel2Fragment extends AddLeadLevel2DynamicFragment {

	public static MyQueueLevel2Fragment newInstance() {
		return new MyQueueLevel2Fragment();
	}

	/** Shows the level 2 form for the lead now stored, as the pager does when the page is selected. */
	public void setLevel2View() {
		updateView();
	}
}
