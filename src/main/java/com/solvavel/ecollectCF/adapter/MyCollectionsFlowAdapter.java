/*
 * Binds MyCollectionFlow items to rows showing flows, unit, POS and POS percentage. A recycled row
 * is reused through the ViewHolder stored as its tag. POS strings are shown as US-grouped numbers
 * when they parse, and percentages get a "%" suffix. Rows alternate between two background colours
 * by position parity.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.MyCollectionFlow;
import com.solvavel.encollect_demo.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class MyCollectionsFlowAdapter extends BaseAdapter  {
	
	private final String TAG = "MyCollectionsFlowAdapter";
	private Context context;
	private List<MyCollectionFlow> myCollectionFlowList;
	private ViewHolder holder;
	private LayoutInflater inflater;
	/**
	 * Index 0 paints even positions and index 1 paints odd ones.
	 */
	private int[] colors = new int[] { Color.parseColor("#e9e4e1"),Color.parseColor("#fcf7f4") };

	public MyCollectionsFlowAdapter(Context context,List<MyCollectionFlow> myCollectionFlowList){
		
		this.context=context;
		this.myCollectionFlowList=myCollectionFlowList;
	}

	@Override
	public int getCount() {
		// No null guard; the list must be non-null before the widget asks for a count.
		return myCollectionFlowList.size();
	}

	@Override
	public MyCollectionFlow getItem(int position) {
		return myCollectionFlowList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Any exception while binding, other than a non-numeric POS, is rethrown with its position.
		try{
			final MyCollectionFlow myCollectionFlow=myCollectionFlowList.get(position);
			View rowView = convertView;
			
			
			// Every row inflated here gets a ViewHolder tag, so a recycled row from this adapter
			// is rebound without new lookups.
			if (rowView == null) {
				holder=new ViewHolder();
				inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				rowView = inflater.inflate(R.layout.mycollectionsitems, null);
				
				holder.flowsTv =(TextView) rowView.findViewById(R.id.flowsmctv);
				holder.unitTv =(TextView) rowView.findViewById(R.id.unitmctv);
				holder.posTv =(TextView) rowView.findViewById(R.id.posmctv);
				holder.posPercentageTv =(TextView) rowView.findViewById(R.id.pospercenttv);
				
				rowView.setTag(holder);
			} else {
				holder = (ViewHolder) rowView.getTag();
			}
			
			holder.flowsTv.setText(getItem(position).getFlows());
			holder.unitTv.setText(getItem(position).getUnit());
			
			// POS arrives as a string and is parsed as a Double. With Locale.US grouping,
			// "1234567.891" shows as "1,234,567.891". A non-numeric value is shown as given.
			if(getItem(position).getPos()!=null
					&&!getItem(position).getPos().equals("")){
				try{
					Double val = Double.valueOf(getItem(position).getPos());
					// The US locale fixes comma grouping and dot decimals regardless of the device
					// locale, and the default three fraction digits round 2.34567 to 2.346.
					holder.posTv.setText(NumberFormat.getNumberInstance(Locale.US).format(val));
				}catch(NumberFormatException e){
					holder.posTv.setText(getItem(position).getPos());
				}
			}else{
				holder.posTv.setText("");
			}
			
			// The percentage text is used as given with "%" appended, so "12.5" shows as "12.5%";
			// no numeric parsing is done.
			if(myCollectionFlow.getPosPercentage()!=null
					&&!myCollectionFlow.getPosPercentage().equals("")){
				holder.posPercentageTv.setText(""+ myCollectionFlow.getPosPercentage()+"%");
			}else{
				holder.posPercentageTv.setText("");
			}
			
			if (position % 2 == 0) {
				rowView.setBackgroundColor(colors[0]);
			} else {
				rowView.setBackgroundColor(colors[1]);
			}
			
			
			return rowView;
		}catch( Exception e){
			// Keeps both the failing position and the original cause in the rethrown exception.
			throw new RuntimeException("Failed to bind collection flow row at position " + position, e);
		}
	}


	/**
	 * Holds the four text views of a row so a reused row is rebound without searching its layout.
	 */
	public class ViewHolder{

		private TextView posTv,unitTv,flowsTv,posPercentageTv;
		
	}
}
