/*
 * Lists product programs with program name, product, sub product, a shortened description and
 * validity dates, and narrows the list by a search string. The constructor copies the given list
 * into a backup. filter then clears the caller's list and refills it from that backup, so
 * searching changes the list passed in. Each row's view details text turns its program into JSON
 * with Gson and starts ProductProgramDetailsShareActivity with that JSON as an extra. Rows
 * alternate between two rounded backgrounds by position parity.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvavel.e2e.activity.ProductProgramDetailsShareActivity;
import com.solvavel.e2e.helper.DateHelper;
import com.solvavel.e2e.pojo.ProductProgramPojo;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.HelperUtils;

public class ProductProgramAdapter extends BaseAdapter {

    private static final String TAG	=	"Product Program Adapter";
    private Context mContext; 
    private List<ProductProgramPojo> mProductProgramList;
    /**
     * Full copy of the programs taken at construction. filter reads only this copy, so items added
     * to the displayed list afterwards disappear at the next filter call.
     */
    private ArrayList<ProductProgramPojo> mSearchProgramList;
	private LayoutInflater	mInflater;
	private ViewHolder	mViewHolder; 
	private int[] colors = new int[] { Color.parseColor("#e9e4e1"), Color.parseColor("#fcf7f4") };  

	
	/**
	 * Extra key under which the JSON of the tapped program is passed to the details activity.
	 */
	public String	SELECTED_PRODUCT_PROGRAM	=	"selectedProductProgram";
	
	public ProductProgramAdapter(Context context, List<ProductProgramPojo> productProgramList) {
		 this.mContext		=	context;
		 this.mProductProgramList = productProgramList;
		 mSearchProgramList =	new  ArrayList<ProductProgramPojo>();
		 mSearchProgramList.addAll(mProductProgramList);
	}
	
	//inner class
	public class ViewHolder {
		private TextView mProgramNameTV;
		private TextView mProductNameTV;
		private TextView mSubProductNameTV;
		private TextView mProductDiscriptionTV;
		private TextView mValidityPeriodFromTV;
		private TextView mValidityPeriodToTV;
		private TextView mViewDetails;

		private ViewHolder() {}
    }
	
	  /*Converting first letter to uppercase*/
	 public static String firstLetterCaps(String data)
	    {
	        // Uppercases the first character and keeps the rest, so "gold plan" becomes "Gold
	        // plan". An empty string makes substring throw and a null makes the call throw; the
	        // catch then returns the input unchanged, so null comes back as null.
	        try{
	        String firstLetter = data.substring(0,1).toUpperCase();
	        String restLetters = data.substring(1,data.length());
	        data = firstLetter + restLetters;
	        return data;
	        }catch (Exception e) {
	        	return data;
			}
	    }
	 
	 //Search or filter
	 public void filter(String typedCharacter) {
		  
		 	
		 	// The default locale lowercases both the query and each name, which makes matching
		 	// case-insensitive.
		 	Locale arbitaryLocale	=	Locale.getDefault();
		 	// A null query throws here, so callers must pass at least an empty string.
		 	typedCharacter = typedCharacter.toLowerCase(arbitaryLocale);
		 	
		 	// This clears the caller's list, the one getCount and getView read, before it is
		 	// refilled.
		 	mProductProgramList.clear();
		 	// An empty query restores every program from the backup.
		 	if(typedCharacter.length() == 0) {
		 		 mProductProgramList.addAll(mSearchProgramList);
		 	} else {
		 	  for(ProductProgramPojo eachObjectProductProgramPojo : mSearchProgramList) {
		 		// Substring match on program name or product name. For example, query "Car"
		 		// becomes "car" and matches a program named "Car Loan Plus". A null program or
		 		// product name throws here.
		 		if(eachObjectProductProgramPojo.getProgramName().toLowerCase(arbitaryLocale).contains(typedCharacter)|| 
		 		    eachObjectProductProgramPojo.getProductName().toLowerCase(arbitaryLocale).contains(typedCharacter)) {
		 			mProductProgramList.add(eachObjectProductProgramPojo);
		 		}
		 	  }
		 	 
		 	}
		 	// Makes the attached list redraw from the refilled list.
		 	notifyDataSetChanged();
	 }
	
	
	@Override
	public int getCount() {
		return mProductProgramList.size();
	}

	@Override
	public Object getItem(int position) {
		return mProductProgramList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 
		// Final so the click listener below captures the item bound to this row.
		final ProductProgramPojo productProgramPojoObject =	mProductProgramList.get(position);
		
		    // The new holder is discarded in favour of the row's tag when convertView is reused.
		    mViewHolder	=		new	ViewHolder();	
		// Only new rows inflate the layout and look up all seven views; the holder is then kept as
		// the row's tag.
		if(convertView	==	null) {
			mInflater	=	(LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView	=	mInflater.inflate(R.layout.product_program_row_item, parent,false);
			mViewHolder.mProgramNameTV	=	(TextView) convertView.findViewById(R.id.programNameTV);
			mViewHolder.mProductNameTV	=	(TextView) convertView.findViewById(R.id.productNameTV);
		  	mViewHolder.mSubProductNameTV	=	(TextView) convertView.findViewById(R.id.subProductNameTV);
			mViewHolder.mProductDiscriptionTV	=	(TextView) convertView.findViewById(R.id.programDiscriptionTV);
			mViewHolder.mValidityPeriodFromTV	=	(TextView)	convertView.findViewById(R.id.validityFromTV);
			mViewHolder.mValidityPeriodToTV	=	(TextView)	convertView.findViewById(R.id.validityToTV);
			mViewHolder.mViewDetails	=	(TextView)	convertView.findViewById(R.id.viewDetails);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder	=	(ViewHolder)	convertView.getTag();
		}
		
		// For a null item the recycled texts stay as they were, but the background and click
		// listener are still reset below.
		if(null != productProgramPojoObject) {
			//Set data into respected views
			mViewHolder.mProgramNameTV.setText(HelperUtils.newStringBuilder("Program Name : ").append(firstLetterCaps(productProgramPojoObject.getProgramName())).toString());
			mViewHolder.mProductNameTV.setText(HelperUtils.newStringBuilder("Product Name : ").append(firstLetterCaps(productProgramPojoObject.getProductName())).toString());
			try{
				
				// Cuts the description to its first 30 characters plus "...". A 45-character
				// description shows 30 characters and "...". A 20-character or null description
				// makes substring throw, and the catch shows the description without cutting.
				mViewHolder.mProductDiscriptionTV.setText("Description : "+productProgramPojoObject.getDescription().substring(0,30)+"...");	
			}catch(Exception e){
				mViewHolder.mProductDiscriptionTV.setText(HelperUtils.newStringBuilder("Description : ").append(productProgramPojoObject.getDescription()).toString());
			}
			// The sub product line is filled when the name is non-empty and cleared otherwise.
			if(!TextUtils.isEmpty(productProgramPojoObject.getSubProductName())) {
				mViewHolder.mSubProductNameTV.setText(HelperUtils.newStringBuilder("Sub Product Name : ").append(firstLetterCaps(productProgramPojoObject.getSubProductName())).toString());
			} else {
				mViewHolder.mSubProductNameTV.setText("");
			}
			// Both validity dates go through DateHelper formatting before display.
			mViewHolder.mValidityPeriodFromTV.setText(DateHelper.dateFormaterInClinet(productProgramPojoObject.getValidFrom()));
			mViewHolder.mValidityPeriodToTV.setText(DateHelper.dateFormaterInClinet(productProgramPojoObject.getValidTo()));
		    
		}
		
		// Even positions get rounded_corner and odd ones rounded_corner_odd; for example, row 3
		// uses the odd background.
		if (position % 2 == 0) { 
			HelperUtils.setBackgroundFromResource(mContext, R.drawable.rounded_corner, convertView);	  
		} else {
			HelperUtils.setBackgroundFromResource(mContext, R.drawable.rounded_corner_odd, convertView);
		} 
		
		
		// A new listener is set on every bind, so a recycled row opens the program it currently
		// shows, not the one it was inflated for.
		mViewHolder.mViewDetails.setOnClickListener(new	View.OnClickListener()	{

			@Override
			public void onClick(View view) {
				if(null != productProgramPojoObject) {
                   Gson gson = new Gson();
   				   // The program travels as a JSON string, so the receiving activity has to parse
   				   // it back with the same field layout.
   				   String	myObject	=	gson.toJson(productProgramPojoObject);
				   Intent productProgramDetailIntentObject    =	new	Intent(mContext,ProductProgramDetailsShareActivity.class);
                   productProgramDetailIntentObject.putExtra(SELECTED_PRODUCT_PROGRAM,myObject);
   				  mContext.startActivity(productProgramDetailIntentObject);	
				}
			}
		});
		
		return convertView;
	}

}
