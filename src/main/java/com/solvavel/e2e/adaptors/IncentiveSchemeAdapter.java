/*
 * Lists incentive schemes with their product, description and validity range, and narrows the list
 * by a search string. A backup copy of the caller's list is kept, and filter rebuilds the caller's
 * list from it in place before notifying the view. getCount, getItem and getView always read the
 * current filtered content.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.IncentiveSchemePojo;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class IncentiveSchemeAdapter extends BaseAdapter {

    private Context mContext;
    private List<IncentiveSchemePojo> mIncentiveSchemeProgramList;
    /**
     * Full list copied at construction; filter never changes it, so clearing the query brings back
     * every original entry.
     */
    private ArrayList<IncentiveSchemePojo> mSearchIncenticeSchemeList;
    private LayoutInflater mInflater;

    private ViewHolder mViewHolder;
    private static final String TAG = "Incentive Scheme Adapter";

    public IncentiveSchemeAdapter(Context context , List<IncentiveSchemePojo> incentiveSchemeProgramList) {
        this.mContext = context;
        this.mIncentiveSchemeProgramList = incentiveSchemeProgramList;

        mSearchIncenticeSchemeList = new ArrayList<>();
        mSearchIncenticeSchemeList.addAll(mIncentiveSchemeProgramList);
    }

    public class ViewHolder{
        private TextView mIncentiveSchemeTextView;
        private TextView mProductNameTextView;
        private TextView mIncentiveDesriptionTextView;
        private TextView mValidityPeriodFromTextView;
        private TextView mValidityPeriodToTextView;
    }

    // Filters the list by scheme or product name
    public void filter(String charText) {
        // Lowercasing the query and both fields with the default locale makes the match ignore
        // case.
        charText = charText.toLowerCase(Locale.getDefault());
        // The visible list is emptied first, so a query with no matches leaves zero rows.
        mIncentiveSchemeProgramList.clear();
        if (charText.length() == 0) {
            mIncentiveSchemeProgramList.addAll(mSearchIncenticeSchemeList);
        }
        else
        {
            for (IncentiveSchemePojo incentivePojo : mSearchIncenticeSchemeList)
            {
                // A scheme matches when either its scheme name or its product contains the query,
                // so the query car matches a product named Car Loan even if the scheme name lacks
                // it. Each entry is added once, even when both fields match.
                if (incentivePojo.getIncentiveScheme().toLowerCase(Locale.getDefault()).contains(charText) || incentivePojo.getProduct().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    mIncentiveSchemeProgramList.add(incentivePojo);
                }

            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mIncentiveSchemeProgramList.size();
    }

    @Override
    public Object getItem(int position) {
        return mIncentiveSchemeProgramList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        IncentiveSchemePojo mPojo = mIncentiveSchemeProgramList.get(position);
        // The new holder is kept only when a row is inflated; recycled rows use the tagged holder.
        mViewHolder = new ViewHolder();

        if(convertView == null){

            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.incentive_scheme_row_item, null);

            mViewHolder.mIncentiveSchemeTextView = (TextView) convertView.findViewById(R.id.incentiveSchemeTV);
            mViewHolder.mProductNameTextView = (TextView) convertView.findViewById(R.id.productNameIncentiveTV);
            mViewHolder.mIncentiveDesriptionTextView = (TextView) convertView.findViewById(R.id.incentiveSchemeDiscriptionTV);
            mViewHolder.mValidityPeriodFromTextView = (TextView) convertView.findViewById(R.id.incentivevalidityFromTV);
            mViewHolder.mValidityPeriodToTextView = (TextView) convertView.findViewById(R.id.incentivevalidityToTV);
            convertView.setTag(mViewHolder);
        } else {

            mViewHolder = (ViewHolder) convertView.getTag();
        }

        // All five fields are rewritten for a non-null entry, so nothing carries over from a
        // recycled row; a null entry leaves the old values.
        if(mPojo != null){
            mViewHolder.mIncentiveSchemeTextView.setText(mPojo.getIncentiveScheme());
            mViewHolder.mProductNameTextView.setText(mPojo.getProduct());
            mViewHolder.mIncentiveDesriptionTextView.setText(mPojo.getIncentiveDescription());
            mViewHolder.mValidityPeriodFromTextView.setText(mPojo.getValidityPeriodFrom());
            mViewHolder.mValidityPeriodToTextView.setText(mPojo.getValidityPeriodTo());
        }
        return convertView;
    }
}
