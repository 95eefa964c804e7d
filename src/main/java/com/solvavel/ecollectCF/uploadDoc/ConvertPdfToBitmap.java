/*
 * Files that fail to be added are dropped, not kept for another try. The context and inflater are
 * held only so the size check can show its alerts.
 */
package com.solvavel.ecollectCF.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;

import com.solvavel.e2e.uploadDoc.FilePojo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Adds the files collected in UploadDoc_Helper.FILES to the upload document list and then clears them.
 * Despite its name, doInBackground runs on the calling thread.
 */
public class ConvertPdfToBitmap {

    private static final String TAG = "convert Pdf to Bitmap";
    private Context context;
    private LayoutInflater inflator;


    public ConvertPdfToBitmap(Context mContext, LayoutInflater layoutInflater) {
        this.context = mContext;
        this.inflator = layoutInflater;
    }


    /**
     * Skips paths that are not existing regular files or that fail checkForFileSize. Whether
     * contains filters out a repeat depends on DocumentPojo's equality. Any exception is printed
     * and swallowed, and if one is thrown inside the loop, FILES is not cleared.
     */
    public void doInBackground() {
        try {

            List<FilePojo> list = UploadDoc_Helper.FILES;
            if (list.size() > 0) {
                for (FilePojo filePojo : list) {
                    File file = new File(filePojo.getFilePath());
                    if (file.exists() && file.isFile()) {
                        if (UploadDoc_Helper.checkForFileSize(context, inflator, file)) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            DocumentPojo upload_image = new DocumentPojo(null, simpleDateFormat.format(new Date(file.lastModified())), file.getName(), file.getPath());
                            if (!UploadDoc_Helper.UPLOAD_DOCS.contains(upload_image)) {
                                UploadDoc_Helper.UPLOAD_DOCS.add(upload_image);
                            }
                        }
                    }
                }
            }
            // The clear runs even when no file was accepted, so every queued file is consumed by
            // this call.
            UploadDoc_Helper.FILES.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
