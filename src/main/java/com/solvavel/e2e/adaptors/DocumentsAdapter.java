/*
 * Shows one button per DocumentPojo, labelled with its identification type name, and sends a tap
 * to the upload screen that fits the hosting context. When the host is UploadDocumentsE2EActivity,
 * the adapter builds and starts the CommonUploadDocActivity intent itself, using the lead id given
 * through setLeadId, and then finishes the host. For the other listed activities it passes the
 * pojo and title to that activity's own open method. The static isFromSignature flag is shared by
 * every instance and is read into the intent when the button is tapped.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.solvavel.e2e.activity.AddLeadLevel3DynamicFragment;
import com.solvavel.e2e.activity.MyLeadsUploadDocsActivityNew;
import com.solvavel.e2e.activity.MyQueue.MyQueuePreviewDocumentsActivity;
import com.solvavel.e2e.activity.MyleadsUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewAndUploadDocsActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivity;
import com.solvavel.e2e.activity.PreviewDocumentActivityNew;
import com.solvavel.e2e.activity.UploadDocumentsE2EActivity;
import com.solvavel.e2e.pojo.DocumentPojo;
import com.solvavel.e2e.uploadDoc.CommonUploadDocActivity;
import com.solvavel.encollect_demo.R;

import java.util.List;

public class DocumentsAdapter extends BaseAdapter {

    /**
     * Holds the type name of the most recently tapped row and is overwritten on each click before
     * use.
     */
    private String title = "";
    private Context context;
    private List<DocumentPojo> data;
    /**
     * Reassigned on every getView call, so it only refers to the row being bound at that moment.
     */
    private ViewHolder holder;
    /**
     * Null until setLeadId is called, and whatever it holds at tap time goes into the leadId
     * extra.
     */
    private String leadId;

    /// inflater for document rows
    private LayoutInflater inflater;


    /**
     * Static, so one value is shared across all adapter instances; this file only sets it to true,
     * inside the credit card signature branch.
     */
    public static boolean isFromSignature = false;

    /**
     * Adapter for the document type buttons
     * @param context
     * @param data
     */
    public DocumentsAdapter(Context context, List<DocumentPojo> data) {
        this.context = context;
        this.data = data;
    }

    /*
    * (non-Javadoc)
    * @see android.widget.Adapter#getCount()
    */
    @Override
    public int getCount() {
        return data.size();
    }


    @Override
    public View getView(int position, View view, ViewGroup parent) {

        final DocumentPojo pojo =  data.get(position);
        // A fresh holder is kept only when a new row is inflated; for a recycled row it is
        // replaced by the holder stored in the view's tag.
        holder = new  ViewHolder();

        if(view==null){
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.documents_row, parent, false);
            holder.value = (Button) view.findViewById(R.id.buttonId);
            view.setTag(holder);

        }else{
            holder = (DocumentsAdapter.ViewHolder) view.getTag();

        }
        // A null entry leaves the button with whatever text the recycled view already had.
        if(pojo != null) {
            holder.value.setText(pojo.getProfileIdentificationTypeName());

        }


        // The listener is replaced on every bind, so a recycled button acts on its current
        // position, not the position it was first created for.
        holder.value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the name from the list at tap time, so it reflects the list as it is when
                // clicked.
                title = data.get(position).getProfileIdentificationTypeName();
                // Context types are checked in order, and a context that matches none of them
                // makes the tap do nothing.
                if (context instanceof UploadDocumentsE2EActivity) {
                    // The flag becomes true only when a credit card lead taps the type named
                    // Customer Signature, matched ignoring case.
                    if (AddLeadLevel3DynamicFragment.isCreditCard() && title.equalsIgnoreCase("Customer Signature")) {
                        isFromSignature = true;
                    }
                    Intent intent = new Intent(context,CommonUploadDocActivity.class)
                            .putExtra("isFromSignature",isFromSignature)
                            .putExtra("leadId",leadId);
                            // Spaces are stripped for the proof type, so Customer Signature is
                            // sent as CustomerSignature.
                            intent.putExtra("proofType",pojo.getProfileIdentificationTypeName().replace(" ",""));
                            intent.putExtra("targetActivity","com.solvavel.e2e.activity.UploadDocumentsE2EActivity");
                            intent.putExtra(CommonUploadDocActivity.DOCUMENT_TITLE_KEY,pojo.getProfileIdentificationTypeId());
                            // The host is finished right after the new activity starts, which
                            // removes it from the back stack.
                            context.startActivity(intent);
                            ((UploadDocumentsE2EActivity)context).finish();
                }else if (context instanceof MyleadsUploadDocsActivity) {
                    ((MyleadsUploadDocsActivity)context).openCommonUploadActivity(pojo,title);
                }else if(context instanceof PreviewDocumentActivity){
                    ((PreviewDocumentActivity)context).openCommonUploadActivityPDF(pojo,title);
                }else if(context instanceof PreviewAndUploadDocsActivity){
                    ((PreviewAndUploadDocsActivity)context).openCommonUploadActivity(pojo,title);
                }else if(context instanceof PreviewDocumentActivityNew){
                    ((PreviewDocumentActivityNew)context).openCommonUploadActivity(pojo,title);
                }else if(context instanceof MyLeadsUploadDocsActivityNew){
                    ((MyLeadsUploadDocsActivityNew)context).openCommonUploadActivity(pojo,title);
                }else if(context instanceof MyQueuePreviewDocumentsActivity){
                    ((MyQueuePreviewDocumentsActivity)context).openCommonUploadActivity(pojo,title);
                }
            }
        });

        return view;
    }
    /*
     * (non-Javadoc)
     * @see android.widget.ListAdapter#getItem(int)
     */
    @Override
    public DocumentPojo getItem(int i) {
        return data.get(i);
    }


    /*
     * (non-Javadoc)
     * @see android.widget.ListAdapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {

        // The row position serves as its id, so ids shift whenever the list changes.
        return position;
    }

    public class ViewHolder {
        public Button value;
    }

    /**
     * Must be called before a tap for the leadId extra to carry a value.
     */
    public void setLeadId(String leadId_){
        this.leadId = leadId_;
    }

}
