/*
 * Lists the PTP entries due today, one row per TodaysPTP, with bucket, formatted pos, account
 * number, name, area, PTP date and a map button. getView inflates the row layout only when no
 * recycled view is given, storing a ViewHolder in the tag, then rebinds every field, shows the map
 * button only when a latitude is present, and attaches a click listener that opens a map search
 * for the row. The listener captures the row's data at bind time, and any failure while binding is
 * rethrown with the row position.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.TodaysPTP;
import com.solvavel.encollect_demo.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class TodaysPTPAdapter extends BaseAdapter{
	private Context context;
	private List<TodaysPTP> todaysPTPList;
	/**
	 * Overwritten by each getView call with the holder of the row currently being bound.
	 */
	private ViewHolder holder;
	private LayoutInflater inflater;
	private final String TAG="TodaysPTPAdapter";
	public TodaysPTPAdapter(Context context,List<TodaysPTP> items){
		this.context = context;
		todaysPTPList = items;
	}
	private int[] colors = new int[] { Color.parseColor("#e8e4e1"),
			Color.parseColor("#fcf7f4") };

	@Override
	public int getCount() {
		return todaysPTPList.size();
	}

	@Override
	public TodaysPTP getItem(int position) {
		return todaysPTPList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try{
	    final TodaysPTP data = todaysPTPList.get(position);
		View vi = convertView;
		// A null convertView means nothing to recycle, so the row is inflated and its views are
		// looked up once and kept in the tag.
		if (vi == null) {
			holder=new ViewHolder();
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			vi = inflater.inflate(R.layout.todaysptplistitem, null);
			holder.todaysPtpTV1 = (TextView) vi
					.findViewById(R.id.todaysptpTextView);
			holder.todaysBucketTV1 = (TextView) vi
					.findViewById(R.id.todaysBktTextView);
			holder.todaysPosTV1 = (TextView) vi
					.findViewById(R.id.todaysposTextView);
			holder.todaysAccountNumberTV1 = (TextView) vi
					.findViewById(R.id.todaysaccountNoTextView);
			holder.todaysFNameTV1 = (TextView) vi
					.findViewById(R.id.todaysfirstNameTextView);
			holder.todaysAreaTV1 = (TextView) vi
					.findViewById(R.id.todaysareaTextView);
			holder.geoLocationBtn=(ImageView)vi.findViewById(R.id.geolocationbtn);
			vi.setTag(holder);
		}
		else{
			holder = (ViewHolder) vi.getTag();
		}
		// A null bucket is cleared explicitly so a recycled row does not keep the previous entry's
		// bucket.
		if(data.getBucket()!=null){
			holder.todaysBucketTV1.setText(data.getBucket());
		}
		else{
			holder.todaysBucketTV1.setText("");
		}
		// This raw text is replaced by the formatted value or a blank in the try block below.
		holder.todaysPosTV1.setText(data.getPos());
		holder.todaysAccountNumberTV1.setText(data.getAccountNo());
		holder.todaysFNameTV1.setText(data.getFirstName());
		holder.todaysAreaTV1.setText(data.getArea());
		
		try {
			// The pos arrives as a string; a null or non-numeric value throws here and the catch
			// blanks the field.
			Double s = Double.parseDouble(data.getPos());
			// US grouping with NumberFormat's default of at most three fraction digits, e.g.
			// "1234567.5" is shown as 1,234,567.5.
			holder.todaysPosTV1.setText(NumberFormat.getNumberInstance(
					Locale.US).format(s));
		} catch (Exception e) {
			holder.todaysPosTV1.setText("");
		}
		try {
			// Null, empty and the literal text "null" all count as no PTP date and clear the
			// field.
			if (data.getPtp() != null && !data.getPtp().equals("null")
					&& !data.getPtp().equals("")) {
				holder.todaysPtpTV1.setText(IssueReceiptHelper
						.converDateFormat(data.getPtp()));
			} else {
				holder.todaysPtpTV1.setText("");
			}
		} catch (Exception e) {
			holder.todaysPtpTV1.setText("");
		}
		// INVISIBLE rather than GONE keeps the button's space, so rows line up whether or not a
		// latitude exists.
		if(data.getLattitude()!=null && !data.getLattitude().equals("")){
			holder.geoLocationBtn.setVisibility(View.VISIBLE);
		}
		else{
			holder.geoLocationBtn.setVisibility(View.INVISIBLE);
		}
		// The listener is replaced on every bind, so a recycled row's button always acts on the
		// entry now shown and not the one it was first bound to.
		holder.geoLocationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Needed because the adapter may hold a non-Activity context, and starting an
                    // activity from one requires a new task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Fall back to the account number when no area is known
                    if(data.getArea()==null || data.getArea().equals("")){
                     // The account number is appended without encoding, unlike the area in the
                     // other branch.
                     intent.setData(Uri.parse("http://maps.google.co.in/maps?q="+data.getAccountNo()));   
                    }else{
                    // The area is encoded so spaces and symbols stay inside the query parameter.
                    intent.setData(Uri.parse("http://maps.google.co.in/maps?q="+Uri.encode(data.getArea())));
                    }
                    // When no installed app can handle the view intent, the tap does nothing
                    // instead of throwing.
                    if (intent.resolveActivity(context.getPackageManager()) != null)
                        context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });	
		 // Even positions get rounded_corner and odd ones rounded_corner_odd, e.g. position 2
		 // gives 2 % 2 = 0 and the first drawable.
		 if (position % 2 == 0){
		   vi.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner));
		 }else
		   vi.setBackground(context.getResources().getDrawable(R.drawable.rounded_corner_odd));
		return vi;
	       }
	 catch (Exception e) {
		// Any bind failure, including a bad position, is rethrown unchecked with the position and
		// the original cause.
		throw new RuntimeException("Failed to bind PTP row at position " + position, e);
       }
	}
	public class ViewHolder {
		private TextView todaysPtpTV1;
		private TextView todaysBucketTV1;
		private TextView todaysPosTV1;
		private TextView todaysAccountNumberTV1;
		private TextView todaysFNameTV1;
		private TextView todaysAreaTV1;
		private ImageView geoLocationBtn;
	}

}
