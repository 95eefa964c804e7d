/*
 * Supplies spinner-style rows from a list of AddressType objects, showing each one's description
 * in the spinnervalue layout. getView inflates the layout only when no recycled view is passed,
 * tags the view with a holder for its single TextView, and reads that holder back on reuse. A null
 * entry leaves the text untouched, so a recycled row keeps the description it showed before.
 */
package com.solvavel.ecollectCF.adapter.grouploan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.grouploantrail.AddressType;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class AddressTypeAdapter extends BaseAdapter {
	private Context context;
	private List<AddressType> data;
	private ViewHolder holder;
	public class ViewHolder{
		public TextView value;
	}
	private LayoutInflater inflater;
	
	public AddressTypeAdapter(Context context, List<AddressType> data) {
		super();
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		// The list must be non-null; nothing here guards it.
		return data.size();
	}

	@Override
	public AddressType getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		AddressType groupAddressType = data.get(position);
		// This holder is kept only when a new view is inflated; on reuse it is replaced by the one
		// stored in the view's tag.
		holder = new ViewHolder();
        if(convertView == null){
        	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing parent with attachToRoot false lets the layout's root params apply while the
			// spinner does the attaching.
			convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView)convertView.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
			
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
        // With a null entry the setText is skipped.
        if(groupAddressType != null){
        	holder.value.setText(groupAddressType.getDescription());
        }
		return convertView;
	}

}
