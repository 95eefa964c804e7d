/*
 * Binds MyCollectionReco items to rows of the same layout used for collection flows, reusing a
 * recycled row through its ViewHolder tag. It fills reco, unit, a US-formatted POS and a ROR
 * percentage with "%" appended, then alternates background colours by position. getCount returns 0
 * when the list is null. getView catches every exception and returns whatever row it holds at that
 * point.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.ecollectCF.pojo.MyCollectionReco;
import com.solvavel.encollect_demo.R;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class MyCollectionsRecoAdapter extends BaseAdapter {

	//LOG TAG
	private final String TAG ="MyCollectionsRecoAdapter";
	
	//ARRAY TO HOLD THE ROWS
	private List<MyCollectionReco> myCollectionRecoList;
	
	//ROW VIEWHOLDER
	private ViewHolder holder;
	
	//ADAPTER CONTEXT 
	private Context context;
	
	//ROW COLORS
	private int[] colors = new int[] { 
			Color.parseColor("#e9e4e1"),Color.parseColor("#fcf7f4") };

	
	public MyCollectionsRecoAdapter(Context context,List<MyCollectionReco> myCollectionRecoList){
	this.context=context;
	this.myCollectionRecoList=myCollectionRecoList;
			
	}
	@Override
	public int getCount() {
		try{
			// A null list throws and is caught, giving a count of 0.
			return myCollectionRecoList.size();
		}catch(Exception e){}
		return 0;
	}

	@Override
	public MyCollectionReco getItem(int position) {
		// Unlike getCount, this is not guarded; a null list or a bad index throws.
		return myCollectionRecoList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		 
		// Assigned before the try so the return after the catch still sees the recycled row, or
		// the new row if inflation got that far.
		View rowView = convertView;
		try{
			
			final MyCollectionReco myCollectionReco=myCollectionRecoList.get(position);
			
			
			if (rowView == null) {
					holder=new ViewHolder();

					LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					
					rowView = inflater.inflate(R.layout.mycollectionsitems, null);
						
					// The ids come from the shared collections layout; the reco value goes into
					// the view with id flowsmctv.
					holder.RecoTv =(TextView) rowView.findViewById(R.id.flowsmctv);
					holder.unitTv =(TextView) rowView.findViewById(R.id.unitmctv);
					holder.posTv =(TextView) rowView.findViewById(R.id.posmctv);
					holder.rorPercentageTv =(TextView) rowView.findViewById(R.id.pospercenttv);
					
					rowView.setTag(holder);
			}else {
					holder = (ViewHolder) rowView.getTag();
			}
			
			holder.RecoTv.setText(getItem(position).getReco());
			holder.unitTv.setText(getItem(position).getUnit());
			
			// POS is parsed from a string. A non-numeric value is shown as given.
			if(getItem(position).getPos()!=null
					&&!getItem(position).getPos().equals("")){
				try{
					Double val = Double.valueOf(getItem(position).getPos());
					// Grouping follows the US locale, so "2500000" shows as "2,500,000".
					holder.posTv.setText(NumberFormat.getNumberInstance(Locale.US).format(val));
				}catch(NumberFormatException e){
					holder.posTv.setText(getItem(position).getPos());
				}
	
			}else{
				holder.posTv.setText("");
			}
			
			if(myCollectionReco.getRorPercentage()!=null
					&&!myCollectionReco.getRorPercentage().equals("")){
				// The percentage text is used as given with "%" appended, so "8" shows as "8%".
				holder.rorPercentageTv.setText(""+ myCollectionReco.getRorPercentage()+"%");
			}else{
				holder.rorPercentageTv.setText("");
			}
			
			
			if (position % 2 == 0) {
				rowView.setBackgroundColor(colors[0]);
			} else {
				rowView.setBackgroundColor(colors[1]);
			}
			
		}catch( Exception e){}
			
		// After a failure this is a partly filled row, the unchanged convertView, or null if
		// convertView was null and inflation threw.
		return rowView;
	}

	/**
	 * Caches the four text views of a row; it is stored as the row's tag and read back on reuse.
	 */
	public class ViewHolder{

		private TextView posTv,unitTv,RecoTv,rorPercentageTv;
		
	}
}
