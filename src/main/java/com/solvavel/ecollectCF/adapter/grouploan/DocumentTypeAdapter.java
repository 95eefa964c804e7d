/*
 * Builds spinner-style rows from a list of DocumentTypeGroup objects, putting each one's
 * description into the spinnervalue layout's TextView. A recycled view is reused through the
 * ViewHolder saved in its tag; a new one is inflated only when convertView is null. For a null
 * entry the text is not set, so a reused row still shows its old description.
 */
package com.solvavel.ecollectCF.adapter.grouploan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.grouploantrail.DocumentTypeGroup;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class DocumentTypeAdapter extends BaseAdapter {
	private Context context;
	private List<DocumentTypeGroup> data;
	private ViewHolder holder;
	public class ViewHolder{
		public TextView value;
	}
	private LayoutInflater inflater;
	
	public DocumentTypeAdapter(Context context, List<DocumentTypeGroup> data) {
		super();
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list throws here; callers must pass a list.
		return data.size();
	}

	@Override
	public DocumentTypeGroup getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		DocumentTypeGroup documentTypeGroup = data.get(position);
		// Replaced by the tagged holder when convertView is reused, so it only survives for a
		// newly inflated row.
		holder = new ViewHolder();
        if(convertView == null){
        	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated against parent without attaching, so the root's layout params are resolved
			// against the dropdown.
			convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView)convertView.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
			
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
        // A null entry skips the setText.
        if(documentTypeGroup != null){
        	holder.value.setText(documentTypeGroup.getDescription());
        }
		return convertView;
	}

}
