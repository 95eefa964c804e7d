package com.solvavel.crop.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The upload screens' camera. Takes a picture with the system camera and hands the saved file to
 * the screen named by the "targetActivity" extra as "filePath", with the caller's "leadId" and
 * "callGetLeadById"; a caller still open below is replaced (FLAG_ACTIVITY_CLEAR_TOP) rather
 * than left behind. The file is named after the proof type the caller stored in "ProofType".
 * A cancelled or failed capture hands nothing back and only closes this screen.
 */
public class DSTakePictureActivity extends Activity {

    private static final int CAPTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without an output URI the camera returns the picture as the "data" bitmap.
        Object picture = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (requestCode == CAPTURE && resultCode == RESULT_OK && picture instanceof Bitmap) {
            String proofType = getSharedPreferences("ProofType", MODE_PRIVATE).getString("proofType", "Photo");
            File file = new File(getDir("imageDir", MODE_PRIVATE), proofType + "_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) picture).compress(Bitmap.CompressFormat.JPEG, 90, out);
                startActivity(new Intent().setClassName(this, getIntent().getStringExtra("targetActivity"))
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .putExtra("leadId", getIntent().getStringExtra("leadId"))
                        .putExtra("callGetLeadById", getIntent().getStringExtra("callGetLeadById"))
                        .putExtra("filePath", file.getPath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        finish();
    }
}
