/*
 * Feeds a grid of DocumentPojo rows and handles marking them for deletion. A long press flips a
 * row's delDoc flag and mirrors it in the static selectedDocuments list, in flagSelectedDoc and in
 * the delete button's alpha, and the redraw that follows shows or hides that row's delete icon.
 * Tapping the icon asks the callback to delete, unless the adapter was built for signatures.
 * updateToDelete then removes the given entries from the backing list and resets the selection.
 */
package com.solvavel.e2e.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.e2e.interfaces.DeleteDocumentCallBack;
import com.solvavel.encollect_demo.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends BaseAdapter {
    private List<DocumentPojo> documents;
    private Context context;
    /**
     * Static, so this flag and selectedDocuments are shared by every adapter instance and outlive
     * any one grid.
     */
    public static boolean flagSelectedDoc = false;
    /**
     * Holds one slot per position, sized from the list at construction and rebuilt in
     * updateToDelete.
     */
    private boolean[] checked;
    private Button deleteButton;
    public static List<DocumentPojo> selectedDocuments = new ArrayList<>(0);
    private DeleteDocumentCallBack callBack;
    public boolean isFromSignature;
    private ImageView imgDelte;

    public ImageAdapter(Context context, List<DocumentPojo> docs, Button deleteButton, DeleteDocumentCallBack callBack) {
        this.context = context;
        // The caller's list is used directly, and updateToDelete removes entries from it.
        this.documents = docs;
        this.deleteButton = deleteButton;
        checked = new boolean[docs.size()];
        this.callBack = callBack;
    }

    public ImageAdapter(Context context, List<DocumentPojo> docs, Button deleteButton, DeleteDocumentCallBack callBack, boolean isFromSignature) {
        this.context = context;
        this.isFromSignature = isFromSignature;
        this.documents = docs;
        this.deleteButton = deleteButton;
        checked = new boolean[docs.size()];
        this.callBack = callBack;
    }

    public int getCount() {
        return documents.size();
    }

    public Object getItem(int position) {
        return documents.get(position);
    }

    public long getItemId(int position) {
        return position;
    }


    /**
     * A new row is inflated on each call and convertView is not reused, so each row's listeners
     * capture their own position.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row;
        LayoutInflater inflater =
                (LayoutInflater) context.
                        getSystemService
                                (Context.LAYOUT_INFLATER_SERVICE);
        row = new View(context);
        row = inflater.inflate(R.layout.grid_row, null);
        final LinearLayout parentLayout = row.findViewById(R.id.parentLayoutGridLayout);
        parentLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // The flag is toggled first, and the branch below then acts on its new state.
                if (documents.get(position).isDelDoc()) {
                    documents.get(position).setDelDoc(false);
                } else {
                    documents.get(position).setDelDoc(true);
                }
                if (documents.get(position).isDelDoc()) {
                    flagSelectedDoc = true;
                    deleteButton.setAlpha(1.0f);
                    parentLayout.setAlpha(0.5f);
                    checked[position] = true;
                    selectedDocuments.add(documents.get(position));
                } else {
                    parentLayout.setAlpha(1.0f);
                    checked[position] = false;
                    // remove matches by name and date through DocumentPojo.equals and takes out
                    // the first such entry; when nothing stays selected, the button is made
                    // transparent rather than hidden.
                    selectedDocuments.remove(documents.get(position));
                    flagSelectedDoc = !selectedDocuments.isEmpty();
                    deleteButton.setAlpha(flagSelectedDoc ? 1.0f : 0.0f);
                }
                // Redraws the rows so that each delete icon follows delDoc; returning false leaves
                // the long press unconsumed.
                notifyDataSetChanged();
                return false;
            }
        });
        parentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        ImageView docImage = row.findViewById(R.id.image_document);
        imgDelte = row.findViewById(R.id.imgDelete);

        if (documents.get(position).getDocImage() != null) {
            docImage.setImageBitmap(documents.get(position).getDocImage());
        }
        TextView docName = row.findViewById(R.id.doc_name);
        String docNameString = "";
        // A four-character file extension (such as ".pdf") is cut off
        if (documents.get(position).getFileName() != null) {
            docNameString = documents.get(position).getFileName();
            // Names without such an extension are shown whole. For example, "scan.pdf"
            // becomes "scan".
            docNameString = stripExtension(docNameString);
        } else if (documents.get(position).getFilePath() != null) {
            docNameString = documents.get(position).getFilePath();
            // The whole path minus a four-character extension is shown, including the folders.
            docNameString = stripExtension(docNameString);
        } else {
            docNameString = "";
        }
        docName.setText(docNameString);

        TextView docDate = (TextView) row.findViewById(R.id.doc_date);
        docDate.setText(documents.get(position).getDateLastModified());
        if (documents.get(position).isDelDoc()) {
            imgDelte.setVisibility(View.VISIBLE);
        } else {
            imgDelte.setVisibility(View.GONE);
        }
        imgDelte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signature documents only show a short message and are never deleted from here.
                if (isFromSignature) {
                    Toast.makeText(context, "Signature Cannot be changed once uploaded", Toast.LENGTH_SHORT).show();
                } else {
                    callBack.deleteDocument();
                }
            }
        });
        return row;
    }

    private static String stripExtension(String name) {
        // Only a dot exactly four characters from the end counts, so "scan.jpeg" and "a.b" come
        // back unchanged.
        if (name.length() >= 4 && name.charAt(name.length() - 4) == '.') {
            return name.substring(0, name.length() - 4);
        }
        return name;
    }

    public void updateToDelete(List<DocumentPojo> tempDocuments) {
        if (tempDocuments != null && tempDocuments.size() > 0) {
            flagSelectedDoc = false;
            // removeAll also uses equals, so every entry that shares a name and date with one in
            // tempDocuments is removed.
            documents.removeAll(tempDocuments);
            selectedDocuments.clear();
            checked = new boolean[documents.size()];
            notifyDataSetChanged();
        } else {
            flagSelectedDoc = false;
            selectedDocuments.clear();
            checked = new boolean[documents.size()];
            notifyDataSetChanged();
        }
    }
}
