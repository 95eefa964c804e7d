/*
 * Lists frequently asked questions with a shortened answer and alternating row backgrounds, and
 * lets the list be narrowed by question text. The constructor copies the caller's list into a
 * backup. filter then clears the caller's own list and refills it from that backup, so the caller
 * sees the filtered content too, and entries the caller adds after construction are lost at the
 * next filter. getCount, getItem and getView all read the filtered list.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.FrequentlyAskedQuestionPojo;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.HelperUtils;

public class FrequentlyAskedQuestionAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ViewHolder mViewHolder;
    private List<FrequentlyAskedQuestionPojo> mFrequentlyAskedQuestionList;
    /**
     * Snapshot of the full list taken at construction and used as the source for every filter
     * pass.
     */
    private ArrayList<FrequentlyAskedQuestionPojo> mSearchFrequentlyAskedQuestionList;

    private static final String TAG = "Frequenlty Asked Qouestion Adapter";

    private int[] colors = new int[] { Color.parseColor("#e9e4e1"), Color.parseColor("#fcf7f4") };



    public FrequentlyAskedQuestionAdapter(Context context, List<FrequentlyAskedQuestionPojo> frequentlyAskedQuestionList){
        this.mContext = context;
        this.mFrequentlyAskedQuestionList = frequentlyAskedQuestionList;

        mSearchFrequentlyAskedQuestionList = new ArrayList<>();
        mSearchFrequentlyAskedQuestionList.addAll(mFrequentlyAskedQuestionList);

    }

    public class ViewHolder {
        private TextView mFrequentlyQuestion;
        private TextView mFrequentlyAnswer;
    }

    // Filters the list by question text
    public void filter(String charText) {
        // The query and each question are both lowercased with the default locale, so matching
        // ignores case.
        charText = charText.toLowerCase(Locale.getDefault());
        mFrequentlyAskedQuestionList.clear();
        // An empty query restores every entry from the backup.
        if (charText.length() == 0) {
            mFrequentlyAskedQuestionList.addAll(mSearchFrequentlyAskedQuestionList);
        }
        else
        {
            for (FrequentlyAskedQuestionPojo frequentlyAskedQuestionPojo : mSearchFrequentlyAskedQuestionList)
            {
                if (frequentlyAskedQuestionPojo.getQuestion().toLowerCase(Locale.getDefault()).contains(charText))
                {
                    mFrequentlyAskedQuestionList.add(frequentlyAskedQuestionPojo);
                }
            }
        }
        // Tells the view to query getCount again and rebind its rows.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mFrequentlyAskedQuestionList.size();
    }

    @Override
    public Object getItem(int position) {
        return mFrequentlyAskedQuestionList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrequentlyAskedQuestionPojo mPojo = mFrequentlyAskedQuestionList.get(position);
        // The new holder is kept only for freshly inflated rows; recycled rows swap it for their
        // tagged holder.
        mViewHolder = new ViewHolder();

        if(convertView == null){

            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.frequently_asked_question_row_item, null);

            mViewHolder.mFrequentlyQuestion = (TextView) convertView.findViewById(R.id.frequentlyaskedquestionRowList);
            mViewHolder.mFrequentlyAnswer = (TextView) convertView.findViewById(R.id.answerRowList);
            convertView.setTag(mViewHolder);
        } else {

            mViewHolder = (ViewHolder) convertView.getTag();
        }

        if (mPojo != null) {

            mViewHolder.mFrequentlyQuestion.setText(mPojo.getQuestion());

            // Shorten the answer; answers under 20 characters are shown whole
            try {
                // A 35 character answer becomes its first 20 characters followed by three dots, 23
                // characters in all; any exception, including one from a null answer, falls back
                // to setting the raw value.
                mViewHolder.mFrequentlyAnswer.setText(mPojo.getShortAnswer().substring(0, 20) + "...");
            }catch (Exception e){
                mViewHolder.mFrequentlyAnswer.setText(mPojo.getShortAnswer());
            }
        }

        // The background is set on every bind, so a recycled view takes the style for its new
        // position: position 0 gets rounded_corner and position 1 gets rounded_corner_odd.
        if ((position % 2) == 0) {
            HelperUtils.setBackgroundFromResource(mContext, R.drawable.rounded_corner, convertView);

        } else {
            HelperUtils.setBackgroundFromResource(mContext, R.drawable.rounded_corner_odd, convertView);
        }

        return convertView;
    }
}
