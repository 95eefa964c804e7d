/*
 * Runs the login screen: a three-tab ViewPager (bank, forgot, register), a language spinner and an
 * in-app update check. onCreate calls init, fills the spinner, and may close the app on an
 * emulator or rooted device depending on flags in config.properties. After that it builds the
 * pager and picks the start page from the "page" extra. Picking a language after real user
 * interaction saves it, restarts this activity in a fresh task and ends the process so the new
 * locale applies. Back shows a toast, and a long press of back sends the user to the launcher.
 */
package com.solvavel.e2e.activity.converts;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.helper.EcollectHelper;
import com.solvavel.e2e.activity.converts.adapters.LoginAdapter;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_demo.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Login extends FragmentActivity implements View.OnClickListener {
    private LinearLayout linearLayoutBank, linearLayoutForgot, linearLayoutRegister;
    private View view_1, view_2, view_3;
    private ViewPager viewPager;
    private LoginAdapter adapter;
    private ImageView imgRestore, imgSamertphone;
    private Spinner selectLanguage;
    private TextView selectLang;
    private String language = "English";
    /**
     * Maps the spinner's display names to the locale codes that are saved and passed to the locale
     * manager, for example "Hindi" to "hi".
     */
    public static Map<String, String> map = new HashMap<String, String>() {{
        put("English", "en");
        put("Hindi", "hi");
    }};
    /**
     * onUserInteraction sets this flag. It lets the spinner listener ignore selection callbacks
     * that arrive before the user has touched the screen.
     */
    private boolean userIsInteracting = false;
    /**
     * The reverse of map, from locale code to display name.
     */
    private Map<String, String> languagekey = new HashMap<String, String>() {{
        put("en", "English");
        put("hi", "Hindi");
    }};

    private AppUpdateManager appUpdateManager;
    private static final int MY_REQUEST_CODE_UPDATE_APP = 65;
    /**
     * verifyInstaller compares the installer package name against this prefix.
     */
    private static final String PLAY_STORE_APP_ID="com.example.demoapp_uat";


    /**
     * @function will be used to initialize the variable
     */
    private void init() {
        // Must run after setContentView, because every lookup here searches the inflated login_new
        // layout.
        linearLayoutBank = (LinearLayout) findViewById(R.id.linearLayoutBank);
        linearLayoutForgot = (LinearLayout) findViewById(R.id.linearLayoutForgot);
        linearLayoutRegister = (LinearLayout) findViewById(R.id.linearLayoutRegister);
        CustomTextView foneBarTV = findViewById(R.id.bank_name);
        // When AppUtils.isTheme returns false, the bank-name label is given the dark blue color.
        if (!AppUtils.isTheme(this)) {
            foneBarTV.setTextColor(getResources().getColor(R.color.darkblue));
        }
        view_1 = findViewById(R.id.view_1);
        view_2 = findViewById(R.id.view_2);
        view_3 = findViewById(R.id.view_3);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        imgRestore = (ImageView) findViewById(R.id.imgStore);
        imgSamertphone = (ImageView) findViewById(R.id.imgSmartphone);
        linearLayoutRegister.setEnabled(true);
        selectLanguage = findViewById(R.id.selectlanguage);
        selectLang = findViewById(R.id.selectLang);
        selectLang.setText(R.string.selectLanguage);
    }

    /**
     * @function will be used to getItem of view Pager
     */
    private int getItem(int i) {
        // Returns the current page plus an offset; on page 1, getItem(1) returns 2.
        return viewPager.getCurrentItem() + i;
    }

    /**
     * @function will be used to Get the property from config.properties in the assets
     */
    public static String getProperty(String key, Context context) throws IOException {
        // Opens and parses the whole asset file on every call. It returns null when the key is
        // absent and throws IOException when the file can't be opened. The finally block closes
        // the stream even when parsing fails.
        Properties properties = new Properties();
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = assetManager.open("config.properties");
        try {
            properties.load(inputStream);
        } finally {
            inputStream.close();
        }
        return properties.getProperty(key);
    }

    private boolean checkRootMethod1() {
        // Build.TAGS containing "test-keys" means the system image was signed with test keys
        // rather than release keys.
        String buildTags = android.os.Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    private boolean checkRootMethod2() {
        String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
        // Returns true as soon as any of the listed su or Superuser paths exists.
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    private boolean checkRootMethod3() {
        Process process = null;
        try {
            // Runs "which su"; any output line means an su binary is on the path. Any failure,
            // including a missing which binary, counts as not rooted.
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(
                    process.getInputStream()));
            if (in.readLine() != null) return true;
            else return false;
        } catch (Throwable t) {
            return false;
        } finally {
            // The child process is destroyed on every path so that it is not left running.
            if (process != null) process.destroy();
        }
    }

    private boolean isEmulator() {
        // Returns true if any one build property matches a known emulator pattern.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || "google_sdk".equals(Build.PRODUCT);
    }

    private boolean isDeviceRooted() {
        // The checks short-circuit in this order, so the process-spawning third check runs only
        // when the first two find nothing.
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod3();
    }

    public static boolean verifyInstaller(Context context) {
        // A package that was not installed by an installer app has no installer name, so the null
        // case returns false.
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer != null && installer.startsWith(PLAY_STORE_APP_ID);
    }

    /**
     * @function closes the app on emulators or rooted devices when the config enables these checks
     */
    private void checkforEmulatorAndPlaystore() {
        // Both statuses stay null when reading config.properties fails, because the exception is
        // swallowed.
        String rootStatus = null, emulatorStatus = null;
        boolean blnIsEmulator = false, blnIsDeviceRooted = false;

        // check for emulator and playstore
        try {

            emulatorStatus = getProperty("enableEmulator", Login.this);
            rootStatus = getProperty("enableroot", Login.this);

        } catch (Exception e) {
        }

        // If either flag is "yes" (any case), both the emulator and root checks run. With
        // enableEmulator=no and enableroot=yes, an emulator still closes the app.
        if (emulatorStatus.equalsIgnoreCase("yes") || rootStatus.equalsIgnoreCase("yes")) {
            blnIsEmulator = isEmulator();
            blnIsDeviceRooted = isDeviceRooted();

            // Root status is looked at only when the device is not an emulator. Either way,
            // finish() followed by System.exit(0) ends the whole process.
            if (blnIsEmulator) {
                if (blnIsEmulator) {
                    this.finish();
                    System.exit(0);
                }
            } else {
                if (blnIsDeviceRooted) {
                    this.finish();
                    System.exit(0);
                }
            }
        }


    }

    @Override
    public void attachBaseContext(Context base) {
        // Applies the saved locale to the base context so the strings inflated in onCreate use the
        // chosen language.
        super.attachBaseContext(ApplicationHelper.localeManager.setLocale(base));
    }

    /**
     * @function sends the user to the home screen, called on a long press of the back key
     */
    public void exitAppMethod() {
        // Brings up the launcher with a HOME intent, which leaves this activity in the background
        // rather than finishing it.
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == MY_REQUEST_CODE_UPDATE_APP) {
            {
                // Any result other than RESULT_OK runs the update check again, so the prompt
                // reappears after the user dismisses it.
                if (resultCode != RESULT_OK) {
                    try {
                        EcollectHelper.checkForAvailableUpdate(appUpdateManager, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * @function tells the user to long press back to exit
     */
    @Override
    public void onBackPressed() {

        Toast.makeText(Login.this, "LongPress to exit application", Toast.LENGTH_LONG).show();

    }

    /**
     * @function will be used to switch tabs and pages depending on the clicked tab
     */
    @Override
    public void onClick(View v) {
        // Each tab highlights itself and clears the other two backgrounds; Color.TRANSPARENT is 0,
        // and a resource id of 0 removes the background. It hides its own divider and then moves
        // the pager to its page.
        switch (v.getId()) {
            case R.id.linearLayoutBank:

                linearLayoutBank.setBackgroundResource(R.drawable.tab_background);
                linearLayoutForgot.setBackgroundResource(Color.TRANSPARENT);
                linearLayoutRegister.setBackgroundResource(Color.TRANSPARENT);
                view_1.setVisibility(View.INVISIBLE);
                view_2.setVisibility(View.VISIBLE);
                view_3.setVisibility(View.VISIBLE);
                setPage(0);
                break;

            case R.id.linearLayoutForgot:
                linearLayoutForgot.setBackgroundResource(R.drawable.tab_background);
                linearLayoutBank.setBackgroundResource(Color.TRANSPARENT);
                linearLayoutRegister.setBackgroundResource(Color.TRANSPARENT);
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.INVISIBLE);
                view_3.setVisibility(View.VISIBLE);
                setPage(1);
                break;
            case R.id.linearLayoutRegister:
                linearLayoutRegister.setBackgroundResource(R.drawable.tab_background);
                linearLayoutBank.setBackgroundResource(Color.TRANSPARENT);
                linearLayoutForgot.setBackgroundResource(Color.TRANSPARENT);
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.VISIBLE);
                view_3.setVisibility(View.INVISIBLE);
                setPage(2);
                break;
        }
    }

    /**
     * @function will be called on creation of the activity
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that the layout
        // inflates with it.
        setTheme(AppUtils.getTheme(this));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_new);
        init();
        loadLanguage();
        // The device check runs before the pager is built, so when it exits the process no
        // fragments are created.
        checkforEmulatorAndPlaystore();
        adapter = new LoginAdapter(getSupportFragmentManager(), Login.this);
        viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so moving between tabs
        // doesn't rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);

        if (getIntent() == null) {

            setPage(0);

        } else {

            // A caller can open a given tab by passing its index in the "page" extra; without the
            // extra, the bank tab (0) is shown.
            if (getIntent().hasExtra("page")) {
                setPage(getIntent().getIntExtra("page", 0));
            } else {
                setPage(0);

            }

        }

        // Keeps the tab styling in step when the page changes by swipe or setPage. Orange icons
        // mark the forgot page (1) and the register page (2); this listener hides the dividers
        // with GONE, whereas onClick uses INVISIBLE.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                switch (position) {
                    case 0:
                        linearLayoutBank.setBackgroundResource(R.drawable.tab_background);
                        linearLayoutForgot.setBackgroundResource(Color.TRANSPARENT);
                        linearLayoutRegister.setBackgroundResource(Color.TRANSPARENT);
                        view_1.setVisibility(View.GONE);
                        view_2.setVisibility(View.VISIBLE);
                        view_3.setVisibility(View.VISIBLE);
                        imgRestore.setImageDrawable(getResources().getDrawable(R.drawable.ic_restore));
                        imgSamertphone.setImageDrawable(getResources().getDrawable(R.drawable.ic_smartphone));

                        break;

                    case 1:
                        linearLayoutForgot.setBackgroundResource(R.drawable.tab_background);
                        linearLayoutBank.setBackgroundResource(Color.TRANSPARENT);
                        linearLayoutRegister.setBackgroundResource(Color.TRANSPARENT);
                        view_1.setVisibility(View.VISIBLE);
                        view_2.setVisibility(View.GONE);
                        view_3.setVisibility(View.VISIBLE);
                        imgRestore.setImageDrawable(getResources().getDrawable(R.drawable.orange_ic_restore));
                        imgSamertphone.setImageDrawable(getResources().getDrawable(R.drawable.ic_smartphone));
                        break;
                    case 2:
                        linearLayoutRegister.setBackgroundResource(R.drawable.tab_background);
                        linearLayoutBank.setBackgroundResource(Color.TRANSPARENT);
                        linearLayoutForgot.setBackgroundResource(Color.TRANSPARENT);
                        view_1.setVisibility(View.VISIBLE);
                        view_2.setVisibility(View.VISIBLE);
                        view_3.setVisibility(View.GONE);
                        imgRestore.setImageDrawable(getResources().getDrawable(R.drawable.ic_restore));
                        imgSamertphone.setImageDrawable(getResources().getDrawable(R.drawable.orange_smartphone));
                        break;

                    default:
                        break;
                }

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

        // Checking for update.
        EcollectHelper.checkForAvailableUpdate(appUpdateManager, this);

        selectLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

                // Position 0 is the "Select" placeholder added in loadLanguage, so choosing it
                // changes nothing.
                if (position != 0) {

                    language = (String) adapterView.getItemAtPosition(position);
                    try {
                        if (language != null) {

                            // Converts the display name to its code through map; for example,
                            // "Hindi" becomes "hi".
                            String languageKey = map.get(language);

                            // Acts only after a real touch, because the spinner also reports a
                            // selection while it is being set up. The code is saved with commit()
                            // so it is on disk before System.exit ends the process. The new Login
                            // task then starts with the new locale.
                            if (userIsInteracting) {
                                PreferenceManager.getDefaultSharedPreferences(Login.this).edit()
                                        .putString("language_key", languageKey).commit();
                                ApplicationHelper.localeManager.setNewLocale(Login.this, languageKey);
                                Intent i = new Intent(Login.this, Login.class);
                                startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                userIsInteracting = false;
                                System.exit(0);
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // A long press of back sends the user to the launcher. The call to super still runs, and
        // its return value is passed back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitAppMethod();
        }
        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the tab listeners while paused means a tap does nothing until onResume attaches
        // them again.
        linearLayoutBank.setOnClickListener(null);
        linearLayoutForgot.setOnClickListener(null);
        linearLayoutRegister.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        linearLayoutBank.setOnClickListener(this);
        linearLayoutForgot.setOnClickListener(this);
        linearLayoutRegister.setOnClickListener(this);
    }

    public void setPage(int item) {
        viewPager.setCurrentItem(item, true);

    }

    @Override
    public void onUserInteraction() {

        // Called by the framework for touch, key and trackball events. This is what allows the
        // spinner listener to act on a selection.
        userIsInteracting = true;
        super.onUserInteraction();

    }

    private void loadLanguage() {
        // "Select" sits at index 0 and is the placeholder the spinner listener skips.
        ArrayList<String> langList = new ArrayList<String>(Arrays.asList("Select",
                "English", "Hindi"));
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, langList);
        adapter.setDropDownViewResource(R.layout.emptylayout);
        // The second call replaces the first, so the dropdown rows use the platform dropdown
        // layout.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectLanguage.setAdapter(adapter);
        try {
            PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("language_key", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
