/*
 * Lists contacts with name, product and sub-product, and hands touches on each row's phone, map
 * and message images to the fragment given at construction. Rows cache their views in a tagged
 * ViewHolder so recycled rows skip the lookups. A copy of the initial list is kept alongside the
 * displayed one.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solvavel.e2e.pojo.Contact;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

public class ContactsAdapter extends BaseAdapter {
    private ViewHolder mViewHolder;
    private List<Contact> mContactList;
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<Contact> mSearchContactList;
    private Fragment fragment;
    /**
     * The fragment must implement View.OnTouchListener, because getView casts it on every bind and
     * throws ClassCastException otherwise.
     */
    public ContactsAdapter(Context context,List<Contact> list,Fragment fragment)
    {
        this.fragment=fragment;
        this.mContext=context;
        this.mContactList=list;
        mSearchContactList=new ArrayList<Contact>();
        // The copy is taken once, here, and holds the same Contact objects; later changes to the
        // displayed list do not reach it.
        mSearchContactList.addAll(mContactList);
    }
    @Override
    public int getCount()
    {
        return mContactList.size();
    }
    @Override
    public Object getItem(int position) {
        return mContactList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        Contact contact = mContactList.get(position);
        mViewHolder = new ViewHolder();
        if (view == null)
        {
            mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mInflater.inflate(R.layout.contacts_row_item_layout, parent,false);
            mViewHolder.mContactNameTV = view.findViewById(R.id.namerowItem);
            mViewHolder.mProductTV = view.findViewById(R.id.productrowItem);
            mViewHolder.mSubProductTV = view.findViewById(R.id.subproductrowItem);
            mViewHolder.mPhoneImage = view.findViewById(R.id.phoneImage);
            mViewHolder.mMapImage = view.findViewById(R.id.temp_map);
            mViewHolder.mMessageImage = view.findViewById(R.id.temp_message);
            view.setTag(mViewHolder);
        }
        else
        {
            mViewHolder = (ViewHolder) view.getTag();
        }

        // A null contact leaves the recycled row's old texts in place.
        if (contact != null)
        {
            mViewHolder.mContactNameTV.setText(contact.getName());
            mViewHolder.mProductTV.setText(contact.getProductName());
            mViewHolder.mSubProductTV.setText(contact.getSubproductName());
        }

        // A focusable child in a list row stops the row itself from receiving item clicks, so the
        // map image is made non-focusable.
        mViewHolder.mMapImage.setFocusable(false);
        // Listeners are set on every bind, recycled rows included, and all three images of every
        // row share the one fragment listener.
        mViewHolder.mMapImage.setOnTouchListener((View.OnTouchListener)fragment);
        mViewHolder.mMessageImage.setOnTouchListener((View.OnTouchListener)fragment);
        mViewHolder.mPhoneImage.setOnTouchListener((View.OnTouchListener)fragment);

        return view;
    }

    public class ViewHolder
    {
        private TextView mContactNameTV;
        private TextView mProductTV;
        private TextView mSubProductTV;
        private TextView mMobNumTV;
        private ImageView mPhoneImage;
        private ImageView mMapImage;
        private ImageView mMessageImage;

        private ViewHolder() {}
    }
}
