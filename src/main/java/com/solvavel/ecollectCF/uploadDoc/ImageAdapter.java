/*
 * Backs a grid with a list of DocumentPojo, inflating a row per position that shows the preview
 * bitmap, the trimmed file name and the date. A long press makes the delete button opaque and adds
 * the document to the static selection list. When the row sits in a CommonUploadDocActivity, it
 * also calls that activity's deleteFile. updateToDelete then removes the given documents from the
 * backing list and resets the selection state.
 */
package com.solvavel.ecollectCF.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {

	private List<DocumentPojo> documents;
	private Context context;
	/**
	 * Static, so one selection list is shared by every adapter instance until updateToDelete
	 * clears it.
	 */
	public static List<DocumentPojo> selectedDocuments = new ArrayList<DocumentPojo>(0);
	public static boolean flagSelectedDoc = false;
	private String TAG_FEATURE = "Upload Document";

	/**
	 * Flags per position, sized to documents and reallocated all false whenever the list is
	 * refreshed.
	 */
	private boolean checked[];
	private Button deleteButton;

	public ImageAdapter(Context ctx, List<DocumentPojo> docs, Button deleteButton) {
		this.context = ctx;
		this.documents = docs;
		this.deleteButton = deleteButton;
		checked = new boolean[documents.size()];

	};

	@Override
	public int getCount() {
		return this.documents.size();
	}

	@Override
	public Object getItem(int position) {
		return this.documents.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup viewGroup) {

		

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View v = inflater.inflate(R.layout.grid_row, null);

		LinearLayout layout = (LinearLayout) v.findViewById(R.id.parentLayoutGridLayout);
		layout.setOnLongClickListener(new View.OnLongClickListener() {

			@Override
			public boolean onLongClick(View v) {

				deleteButton.setAlpha(1);
				checked[position] = true;
				// contains uses DocumentPojo.equals, so a document with the same name and date is
				// never added twice.
				if (!selectedDocuments.contains(documents.get(position))) {
					selectedDocuments.add(documents.get(position));
				}

				if (v.getContext() instanceof CommonUploadDocActivity) {
					((CommonUploadDocActivity) v.getContext()).deleteFile();
				}

				// Returning true consumes the long press so the click handler does not also run.
				return true;
			}
		});

		layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CommonHelper.showCustomAlert(context, inflater, TAG_FEATURE,
						"Long Press on the document to select");
			}
		});

		ImageView imageView = (ImageView) v.findViewById(R.id.image_document);

		if (documents.get(position).getDocImage() != null) {
			imageView.setImageBitmap(documents.get(position).getDocImage());
		}

		TextView detail = (TextView) v.findViewById(R.id.doc_name);
		// Assumes a name of at least four characters and strips the last four. For example,
		// "invoice.pdf" is shown as "invoice".
		detail.setText(documents.get(position).getFileName()
				.substring(0, documents.get(position).getFileName().length() - 4));

		TextView date = (TextView) v.findViewById(R.id.doc_date);
		date.setText(documents.get(position).getDateLastModified());

		return v;

	}

	public void updateToDelete(List<DocumentPojo> deletedDocuments) {
		if (deletedDocuments != null && deletedDocuments.size() > 0) {
			flagSelectedDoc = false;
			// Mutates the caller's list that was passed to the constructor. Any entry whose name
			// and date match one being deleted is removed.
			documents.removeAll(deletedDocuments);
			selectedDocuments.clear();
			// Reallocated because the size changed, which also clears every flag.
			checked = new boolean[documents.size()];
			notifyDataSetChanged();
		} else {
			// A null or empty list still clears the selection and refreshes the grid.
			flagSelectedDoc = false;
			selectedDocuments.clear();
			checked = new boolean[documents.size()];
			notifyDataSetChanged();
		}
	}
}
