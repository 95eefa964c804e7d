/*
 * Supplies GetDocStatusResponse items to a spinner-style view, each row showing the item's next
 * workflow status. getView reuses recycled rows through a ViewHolder tag, getItem returns the item
 * at a position, and remove deletes from the constructor's list under a lock, then calls
 * notifyDataSetChanged.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.solvavel.e2e.pojo.response.GetDocStatusResponse;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class ApplicationStatusAdapter extends BaseAdapter {

	private ViewHolder holder;
	private Context context;
	private LayoutInflater inflater;
	private List<GetDocStatusResponse> data;

	private final Object mLock = new Object();
	private boolean mNotifyOnChange = true;

	public ApplicationStatusAdapter(Context context, List<GetDocStatusResponse> documentList) {
		this.context = context;
		this.data = documentList;
	}

	public int getCount() {
		// A null list counts as empty, giving zero rows.
		return data != null ? data.size() : 0;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final GetDocStatusResponse applicationStatus = data.get(position);
		holder = new ViewHolder();
		// A new row is inflated only without a recycled view; the holder tag lets later calls skip
		// findViewById.
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView) convertView.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		if (applicationStatus != null) {
			// The text shown is the next workflow status, not the current one.
			holder.value.setText(applicationStatus.getNextWorkFlowStatus());
		}
		return convertView;
	}

	public void remove(GenericSpinnerData genericSpinnerData){
		synchronized (mLock) {
			if (data != null) {
				data.remove(genericSpinnerData);
			} else {
				data.remove(genericSpinnerData);
			}
		}
		if (mNotifyOnChange) notifyDataSetChanged();

	}
	public GetDocStatusResponse getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The position is used as the item id.
		return position;
	}

	public class ViewHolder {
		public TextView value;

		private ViewHolder() {}
	}
}
