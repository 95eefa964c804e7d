// Stand-in for the video call with the borrower (a Twilio video room; twilio video-android is
// refused by the registry): a plain screen that shows the room the call would join (extras "leadid",
// "link", "accountNumber") and ends the call when its button is pressed. No audio or video.
package com.solvavel.ecollectCF.videocall.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solvavel.encollect_demo.R;

public class VideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_call);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ((TextView) findViewById(R.id.videoRoomName)).setText(extras.getString("leadid"));
            ((TextView) findViewById(R.id.videoAccountNumber)).setText(extras.getString("accountNumber"));
            ((TextView) findViewById(R.id.videoLink)).setText(extras.getString("link"));
        }
        findViewById(R.id.videoEndCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
