/*
 * Shows a list of GridItems in a RecyclerView, with one home_item cell per entry showing an image
 * and a label. onCreateViewHolder inflates a cell and its ViewHolder looks up the child views
 * once. onBindViewHolder copies the item's image resource and text into those views. A tap on the
 * cell's inner layout goes, with the adapter position, to the ItemClickListener set through
 * setClickListener, and is ignored if none is set.
 */
package com.solvavel.e2e.activity.converts.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class HomeGridRecyclerAdapter extends RecyclerView.Adapter<HomeGridRecyclerAdapter.ViewHolder> {

	private List<GridItems> list;
	private LayoutInflater mInflater;
	private ItemClickListener mClickListener;
	private Context context;

	// data is passed into the constructor
	public HomeGridRecyclerAdapter(Context context, List<GridItems> list) {
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
		// The list is kept by reference, so later changes to it appear once the caller notifies
		// the adapter.
		this.list = list;
	}

	public GridItems getItem(int position) {
		// The position must lie from 0 to size minus 1, or list.get throws.
		return list.get(position);
	}

	// total number of cells
	@Override
	public int getItemCount() {
		return list.size();
	}

	// allows clicks events to be caught
	public void setClickListener(ItemClickListener itemClickListener) {
		this.mClickListener = itemClickListener;
	}

	// binds the data to the view in each cell
	@Override
	public void onBindViewHolder(HomeGridRecyclerAdapter.ViewHolder holder, int position) {
		holder.image.setImageResource(list.get(position).getImage());
		holder.text.setText(list.get(position).getText());
		// The count badge is hidden for every cell, so a GridItems count is not displayed by this
		// adapter.
		holder.showCounts.setVisibility(View.GONE);
	}

	// created once for each cell
	@Override
	public HomeGridRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because the RecyclerView attaches the cell itself, while parent
		// still supplies the layout params.
		View view = mInflater.inflate(R.layout.home_item, parent, false);
		return new ViewHolder(view);
	}

	// stores and recycles views as they are scrolled off screen
	public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		private LinearLayout layout;
		private ImageView image;
		private CustomTextView text;
		private LinearLayout showCounts;
		private CustomTextView textCounts;

		public ViewHolder(View itemView) {
			super(itemView);
			layout = itemView.findViewById(R.id.layout);
			image = itemView.findViewById(R.id.img_item);
			text = itemView.findViewById(R.id.tv_text);
			showCounts = itemView.findViewById(R.id.badge_counts_layout);
			textCounts = itemView.findViewById(R.id.countTextView);
			// Only the inner layout gets the click listener, so taps outside it within itemView
			// are not reported.
			layout.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			if (mClickListener != null)
				mClickListener.onItemClick(view, getAdapterPosition());
		}
	}

	/**
	 * Holds the data for one cell, where image is a drawable resource id passed to
	 * setImageResource and text is the label.
	 */
	public static class GridItems {
		private int image;
		private String text;
		private int count;

		public int getCount() {
			return count;
		}

		public int getImage() {
			return image;
		}

		public String getText() {
			return text;
		}

		public void setCount(int count) {
			this.count = count;
		}

		public void setImage(int image) {
			this.image = image;
		}

		public void setText(String text) {
			this.text = text;
		}
	}

	// allows clicks events to be caught
	public interface ItemClickListener {
		void onItemClick(View view, int position);
	}
}
