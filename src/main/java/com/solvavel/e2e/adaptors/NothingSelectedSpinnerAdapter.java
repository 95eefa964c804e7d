package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

/**
 * The e2e screens' name for com.solvavel.ecollectCF.adapter.NothingSelectedSpinnerAdapter: a spinner
 * adapter that shows a "nothing selected" row before the wrapped adapter's rows. The e2e screens
 * wrap any spinner adapter, not only an ArrayAdapter.
 */
public class NothingSelectedSpinnerAdapter extends com.solvavel.ecollectCF.adapter.NothingSelectedSpinnerAdapter {

	public NothingSelectedSpinnerAdapter(SpinnerAdapter adapter, int nothingSelectedLayout, Context context) {
		this(adapter, nothingSelectedLayout, -1, context);
	}

	public NothingSelectedSpinnerAdapter(SpinnerAdapter adapter, int nothingSelectedLayout,
			int nothingSelectedDropdownLayout, Context context) {
		super((ArrayAdapter) null, nothingSelectedLayout, nothingSelectedDropdownLayout, context);
		this.adapter = adapter;
	}
}
