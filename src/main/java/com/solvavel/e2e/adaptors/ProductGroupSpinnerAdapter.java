/*
 * Renders a list of ProductGroup items as spinner rows, each showing the group's name in one text
 * view. The count, item lookup and row binding all read the list passed to the constructor, so
 * edits to that list show up on the next redraw.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.solvavel.e2e.pojo.ProductGroup;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class ProductGroupSpinnerAdapter extends ArrayAdapter<ProductGroup> {

	private Context context;
	private List<ProductGroup> data ; 
	private LayoutInflater inflater;
	private ViewHolder holder;
	
	public class ViewHolder{
		public TextView value;

		private ViewHolder() {}
	}
	
	public ProductGroupSpinnerAdapter(@NonNull Context context,
			@LayoutRes int textViewResourceId, List<ProductGroup> data) {
		super(context, textViewResourceId, data);
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		// The count comes from the constructor's list, not from any storage ArrayAdapter keeps
		// itself.
		return data.size();	}

	@Override
	public ProductGroup getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductGroup pg = data.get(position);
		// A fresh holder is built on every call, but it is replaced by the tagged holder whenever
		// a row view is reused.
		holder = new ViewHolder();
		
		// Only a newly inflated row looks up its text view and stores the holder as its tag.
		// Recycled rows get that holder back from the tag.
		if(convertView == null){
			inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.spinnervalue, parent, false);
			holder.value = (TextView)convertView.findViewById(R.id.spinnerValue);
            convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		// A null entry leaves whatever text the recycled row last showed.
		if(pg != null){
			 holder.value.setText(pg.getName());
		}
		
		 return convertView;
	}

}
