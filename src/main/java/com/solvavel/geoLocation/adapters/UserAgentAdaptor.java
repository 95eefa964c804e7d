/*
 * Supplies users to a spinner or list through the useragentspinnerlayout row, showing each user's
 * name followed by the email in parentheses. New rows are inflated and get a ViewHolder stored as
 * their tag. Recycled rows reuse that holder, so only the text is rebound per position.
 */
package com.solvavel.geoLocation.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.encollect_demo.R;
import com.solvavel.geoLocation.pojo.UserAgent;

import java.util.List;

public class UserAgentAdaptor extends BaseAdapter
{
	private List<UserAgent> data;
	private Context context;
	private LayoutInflater inflater;
	private ViewHolder holder;

	public UserAgentAdaptor(Context mcontext, List<UserAgent> datas)
	{
		this.context = mcontext;
		this.data = datas;
	}

	@Override
	public int getCount()
	{
		return this.data.size();
	}

	@Override
	public UserAgent getItem(int position)
	{
		return data.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		UserAgent item = data.get(position);
		// Discarded in favour of the tagged holder when convertView is not null.
		holder = new ViewHolder();
		if (convertView == null)
		{
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.useragentspinnerlayout,
					parent, false);
			holder.value = (TextView) convertView
					.findViewById(R.id.spinnerValue);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		if (item != null)
		{
			// For a name A and email B the row reads A(B) with no space; null parts appear as the
			// text null through string concatenation.
			holder.value.setText(item.getName()
					+ "(" + item.getEmailId() + ")");
		}
		return convertView;
	}

	public class ViewHolder
	{
		public TextView value;
	}
}
