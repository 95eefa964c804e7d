/*
 * Turns each path queued in the shared UploadDoc_Helper.FILES list into a DocumentPojo in
 * UploadDoc_Helper.UPLOAD_DOCS, with its image left null, so no bitmap is produced. Only paths
 * that name an existing regular file and pass UploadDoc_Helper.checkForFileSize are added, and
 * FILES is then emptied.
 */
package com.solvavel.e2e.uploadDoc;

import android.content.Context;
import android.view.LayoutInflater;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConvertPdfToBitmap {
    private static final String TAG = "convert Pdf to Bitmap";
    private Context context;
    private LayoutInflater inflator;

    public ConvertPdfToBitmap(Context context, LayoutInflater inflator) {
        this.context = context;
        this.inflator = inflator;
    }

    public void doInBackground(
    ) {

        try {
            if (UploadDoc_Helper.FILES.size() > 0) {
                for (FilePojo filePojo : UploadDoc_Helper.FILES) {
                    File file = new File(filePojo.getFilePath());
                    if (file.exists() && file.isFile()) {
                        if (UploadDoc_Helper.checkForFileSize(context, inflator, file)) {

                            // The date is formatted as day-month-year in the default locale and
                            // time zone, and together with the file name it is all that
                            // DocumentPojo.equals compares.
                            DocumentPojo doc = new DocumentPojo(null, new SimpleDateFormat("dd-MM-yyyy").format(new Date(file.lastModified())), file.getName(), file.getPath());

                            // A file whose name and modified day are already listed is skipped,
                            // even if it sits in another folder.
                            if (!UploadDoc_Helper.UPLOAD_DOCS.contains(doc)) {
                                UploadDoc_Helper.UPLOAD_DOCS.add(doc);
                            }

                        }


                    }

                }
            }

            // This runs after the loop, so rejected paths are dropped too, but an exception thrown
            // earlier skips it and the entries stay queued.
            UploadDoc_Helper.FILES.clear();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
