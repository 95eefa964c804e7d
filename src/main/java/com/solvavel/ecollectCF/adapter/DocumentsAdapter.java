/*
 * Lists DocumentPojo entries as one button each, labelled with the document name. Tapping a button
 * passes that row's document to openCommonUploadActivity on the hosting
 * UploadDocumentsE2EActivity. If the adapter's context is any other kind of object, the tap does
 * nothing. Each row is inflated from documents_row, and its ViewHolder is kept as the view's tag
 * for reuse.
 */
package com.solvavel.ecollectCF.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.solvavel.ecollectCF.activity.UploadDocumentsE2EActivity;
import com.solvavel.ecollectCF.uploadDoc.DocumentPojo;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class DocumentsAdapter extends BaseAdapter {
    /**
     * Held by reference; getCount calls size() on it directly, so it must be non-null.
     */
    private List<DocumentPojo> data;
    private Context context;
    private LayoutInflater inflater;
    private DocumentsAdapter.ViewHolder holder;

    public DocumentsAdapter(Context context, List<DocumentPojo> data) {
        this.context = context ;
        this.data =  data;
    }

    @Override
    public int getCount() {
            return data.size();
    }

    public class ViewHolder {
        public Button value;
        public ImageView mIsDocumentUploadedBtn ;
    }




    public View getView(final int position, View convertView, ViewGroup parent) {
        final DocumentPojo mUploadDoc = data.get(position);

        holder = new DocumentsAdapter.ViewHolder();
        if (convertView == null) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.documents_row, parent ,false);
            holder.value = (Button) convertView.findViewById(R.id.buttonId);


            convertView.setTag(holder);
        }
        else {
            holder = (DocumentsAdapter.ViewHolder) convertView.getTag();
        }

        if (mUploadDoc != null ) {
            holder.value.setText(mUploadDoc.getName());
        }

        // The listener is replaced on every bind, so a recycled button always opens the document
        // now at this position rather than the one it showed before; mUploadDoc is final so the
        // anonymous listener can capture it.
        holder.value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The instanceof check keeps the cast from throwing ClassCastException when the
                // adapter was built with some other context.
                if(context instanceof UploadDocumentsE2EActivity)
                ((UploadDocumentsE2EActivity)context).openCommonUploadActivity(mUploadDoc);

            }
        });
        return convertView;
    }

    @Override
    public DocumentPojo getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}
