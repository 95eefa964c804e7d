package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

/**
 * Wraps a spinner adapter and puts one extra "nothing selected" row at position 0. Every other
 * position maps to the wrapped adapter's position minus EXTRA.
 */
public class NothingSelectedSpinnerAdapter implements SpinnerAdapter,ListAdapter{
	public static final int EXTRA = 1;
	public SpinnerAdapter adapter;
	public Context context;
	public int nothingSelectedLayout;
	public int nothingSelectedDropdownLayout;
	public LayoutInflater layoutInflater;
	public NothingSelectedSpinnerAdapter(ArrayAdapter adapter, int nothingSelectedLayout,Context context) {
        // -1 marks that no dropdown header layout was given.
        this(adapter, nothingSelectedLayout, -1, context);
    }
	public NothingSelectedSpinnerAdapter(ArrayAdapter adapter, int nothingSelectedLayout,int nothingSelectedDropdownLayout, Context context) {
        this.adapter = adapter;
        this.context = context;
        this.nothingSelectedLayout = nothingSelectedLayout;
        this.nothingSelectedDropdownLayout = nothingSelectedDropdownLayout;
        layoutInflater = LayoutInflater.from(context);
    }
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
        
    }
	 @Override
	    public int getCount() {
	        int count = adapter.getCount();
	        // An empty wrapped adapter gives 0 rather than 1, so the header never shows alone. For
	        // example, 3 items give 4 rows.
	        return count == 0 ? 0 : count + EXTRA;
	    }
	 /**
     * {@inheritDoc}
     */
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (position == 0) {
            // With -1 there is no dropdown layout, so a blank View stands in for the header row.
            return nothingSelectedDropdownLayout == -1
                    ? new View(context)
                    : getNothingSelectedDropdownView(parent);
        }
        // Passes null rather than convertView. With a single view type, a recycled view may be the
        // header view, which the wrapped adapter must not reuse.
        return adapter.getDropDownView(position - EXTRA, null, parent);
    }
	    /**
	     * {@inheritDoc}
	     */
	    @Override
	    public Object getItem(int position) {
	        if (position == 0) {
	            // Position 0 has no item, so callers get null.
	            return null;
	        }
	        return adapter.getItem(position - EXTRA);
	    }
	    /**
	     * {@inheritDoc}
	     */
	    @Override
	    public long getItemId(int position) {
	        return adapter.getItemId(position - EXTRA);
	    }
	    /**
	     * Override this method to customise the appearance of the drop down header.
	     * @param parent
	     * @return A view, ideally a TextView, that will be displayed in the Spinner
	     * drop down list as the 'nothing selected' header. Do not return null.
	     */
	    public View getNothingSelectedDropdownView(ViewGroup parent) {
	        return layoutInflater.inflate(nothingSelectedDropdownLayout, parent, false);
	    }
	    /**
	     * Override this method to customise the appearance of the selected view when nothing
	     * has been selected.
	     * @param parent
	     * @return A view, ideally a TextView, that will be displayed in the selected element
	     * for the 'nothing selected' case. Do not return null.
	     */
	    public View getNothingSelectedView(ViewGroup parent) {
	        View view = layoutInflater.inflate(nothingSelectedLayout, parent, false);
	        // The spinner passes itself as parent; its prompt becomes the row's hint.
	        if (parent instanceof Spinner && view instanceof TextView) ((TextView) view).setHint(((Spinner) parent).getPrompt());
	        return view;
	    }
	    /**
	     * {@inheritDoc}
	     */
	    @Override
	    public final View getView(int position, View convertView, ViewGroup parent) {
	        if (position == 0) {
	            return getNothingSelectedView(parent);
	        }
	        return adapter.getView(position - EXTRA, null, parent);
	    }
	    /**
	     * {@inheritDoc}
	     */
	    @Override
	    public int getItemViewType(int position) {
	        // Every row reports the same type, which is why getView and getDropDownView never pass
	        // convertView on.
	        return 0;
	    }
	    /**
	     * {@inheritDoc}
	     */
	    @Override
	    public int getViewTypeCount() {
	        return 1;
	    }
	    /**
	     * {@inheritDoc}
	     */
	    @Override
	    public boolean hasStableIds() {
	        return adapter.hasStableIds();
	    }
	    /**
	     * {@inheritDoc}
	     */
	    @Override
	    public boolean isEmpty() {
	        // Follows the wrapped adapter, matching getCount returning 0 in that case.
	        return adapter.isEmpty();
	    }
	    /**
	     * {@inheritDoc}
	     */
	    @Override
	    public void registerDataSetObserver(DataSetObserver observer) {
	        // Observers go to the wrapped adapter, so its data changes refresh the spinner.
	        adapter.registerDataSetObserver(observer);
	    }
	    /**
	     * {@inheritDoc}
	     */
	    @Override
	    public void unregisterDataSetObserver(DataSetObserver observer) {
	        adapter.unregisterDataSetObserver(observer);
	    }
	    /**
	     * {@inheritDoc}
	     */
	    @Override
	    public boolean areAllItemsEnabled() {
	        // The header row is disabled, so not all items are enabled.
	        return false;
	    }
	    /**
	     * {@inheritDoc}
	     */
	    @Override
	    public boolean isEnabled(int position) {
	        // Position 0 cannot be picked from the dropdown.
	        return position != 0;
	    }

}
