/*
 * Splash activity that runs a signing-certificate check and then, after a two-second delay, routes
 * to Login or Home. checkAppSignature compares a Base64 SHA digest of each signing certificate
 * with a string returned by a native method. When they match, the process exits; otherwise a
 * background thread waits and then inspects the stored agent. With no agent it creates sync
 * accounts and opens Login. With an agent, validateToken picks Home or Login from the token expiry
 * and the logout flag kept in shared preferences.
 */
package com.solvavel.commons.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavel.commons.dao.CommonDAO;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.autosync.SyncUtils;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_demo.R;

import java.security.MessageDigest;
import java.util.Date;

public class MainActivity extends Activity {
    private TextView text;
    private ImageView imgView;
    private User agentObj=null;
    /**
     * Static, so it outlives this instance; it is refreshed from preferences each time an agent is
     * found.
     */
    private static boolean logoutToken=false;
    private static final int VALID=0;
    private static final int INVALID = 1;
    private final String NO_TOKEN = "No Token found";
    private final String VALID_TOEN = "Valid Token found";
    private final String TAG = "MainActivity";
    private final String INVALID_TOKEN = "Invalid Token found, deleting token";

    static {
        // Loaded in the static initializer so the native getSignature is bound before any call to
        // checkAppSignature.
        System.loadLibrary("constant");
    }

    public static native String getSignature();
    /**
     * Returns 0 as soon as any certificate's digest equals the native string, and INVALID when
     * none match or anything throws.
     */
    public static int checkAppSignature(Context context) {

        try {

            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),PackageManager.GET_SIGNATURES);

            for (Signature signature : packageInfo.signatures) {
                byte[] signatureBytes = signature.toByteArray();
                // "SHA" is the JCA alias for SHA-1.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                // Base64.DEFAULT appends a line break, so the native string must end with the same
                // newline to compare equal.
                final String currentSignature = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                //compare signatures
                if (getSignature().equals(currentSignature))
                {
                    return 0;
                }

            }

        } catch (Exception e) {
            //assumes an issue in checking signature.
        }
        return INVALID;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(ApplicationHelper.localeManager.setLocale(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the chosen theme applies when the splash layout is
            // inflated.
            setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);

        //setting app orientation
        if(Build.VERSION.SDK_INT!=26){
            // Portrait is forced on every SDK level except 26.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.splashscreen);
        try{
            //code for splash screen elements
            text = (TextView)findViewById(R.id.splashtext);
            imgView = (ImageView)findViewById(R.id.entigerImage);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.splashanim);
            text.startAnimation(animation);
            imgView.startAnimation(animation);
                // Read on the main thread before the delay thread starts; the thread only reads
                // this field.
                agentObj = CommonDAO.getInstance(getApplicationContext()).getAgentDetails();

            // A match finishes the activity and ends the process; only a non-match or a failed
            // check goes on to routing.
            if( checkAppSignature(this) == 0 ) {
                finish();
                System.exit(0);
            }
            else {
                // The finally block routes even if the sleep is interrupted, so navigation always
                // follows the delay.
                Thread thread = new Thread(new Runnable(){
                    @Override
                    public void run(){
                        try {
                            //sleep for 2sec
                            Thread.sleep(2*1000);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                        finally {
                            // Both sync modules get their account before the first login screen.
                            if (agentObj == null) {   //No agent in the db
                                SyncUtils.CreateSyncAccount(getApplicationContext());
                                com.solvavel.e2e.autosync.SyncUtils.CreateSyncAccount(getApplicationContext());
                                Intent intent = new Intent(MainActivity.this,Login.class);
                                startActivity(intent);
                                finish();
                            } else {
                                // Agent in the db, Now examine the token.
                                logoutToken = getApplicationContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE).getBoolean("logoutStatus", false);

                                // Runs on the background thread; validateToken starts the next
                                // activity and finishes this one.
                                validateToken();
                            }
                        }
                    }});
                thread.start(); }
        } catch( Exception exception){ }
    }

    private void deleteToken() {
        CommonDAO.getInstance(getApplicationContext()).deleteToken(agentObj);
    }

    private void validateToken() {

        // Example: expiry ten minutes ahead and logoutStatus false opens Home. Expiry ahead but
        // logoutStatus true opens Login and keeps the token. A null or past expiry deletes the
        // token, then opens Login.
        Date expiryTime = agentObj.getToken_expiry();

        if (expiryTime != null && expiryTime.compareTo(new Date()) >  0) {
            if (logoutToken == false) {

                    startActivity(new Intent(this, Home.class));

            } else {
                //start activity.
                 startActivity(new Intent(this, Login.class));

            }
        } else {
            deleteToken();
            startActivity(new Intent(this, Login.class));
        }
        // Finished in every branch, so back navigation never returns to the splash.
        finish();

    }
}
