package com.solvavel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;


import com.solvavel.commons.activity.ResetPasswordStepTwo;
import com.solvavel.e2e.activity.converts.Login;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandIn;
import standin.StandInServer;

/**
 * The start command, not a test: runs the app in its host, Robolectric, against the stand-in
 * server. It launches the manifest's launcher activity, lets the main looper run past the splash,
 * and for each screen it reaches prints the activity's name and the texts shown and writes a PNG
 * of it under target/screens/ (Robolectric's native graphics draw it). Run it alone, in its own JVM:
 *     mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * With -Dstart.user=NAME -Dstart.password=PASSWORD (a user of the stand-in's seed) it types them on
 * the login screen, and on the OTP screen the code that the stand-in sent, and goes on from there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

    private static final int MAX_SCREENS = 10;
    private static final String USER = System.getProperty("start.user");

    @Test
    public void start() throws Exception {
        StandInServer server = StandIn.start();
        System.out.println("stand-in server at " + server.baseUrl());
        AppTestSupport.bindServices();
        AppTestSupport.startProviders();
        Context context = RuntimeEnvironment.getApplication();
        // The host reports no camera; the device is given one, as a phone has.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Lets the screen's own requests to the stand-in come back before it is shown.
            long settle = System.currentTimeMillis() + 1500;
            AppTestSupport.waitUntil(() -> System.currentTimeMillis() > settle);
            show(activity, new File(dir, String.format("%02d-%s.png", n, type.getSimpleName())));
            if (USER != null) {
                signIn(activity, server);
            }
            intent = AppTestSupport.nextStarted();
        }
    }

    private static void signIn(Activity activity, StandInServer server) {
        if (activity instanceof Login) {
            AppTestSupport.type(activity.findViewById(R.id.userName), USER);
            AppTestSupport.type(activity.findViewById(R.id.password), System.getProperty("start.password", ""));
            AppTestSupport.tap(activity.findViewById(R.id.loginbtn));
        } else if (activity instanceof ResetPasswordStepTwo && server.find("loginOtps", "userName", USER) != null) {
            String otp = server.find("loginOtps", "userName", USER).get("otp").getAsString();
            AppTestSupport.type(activity.findViewById(R.id.otpForgotPass), otp);
            AppTestSupport.tap(activity.findViewById(R.id.resetPasswordOtpbtn));
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   -> " + png.getPath());
        }
    }

    private static void printTexts(View view) {
        // Pages of a pager that lie off the screen are left out.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println("   " + text.getText());
            } else if (view instanceof EditText && text.getHint() != null) {
                System.out.println("   [" + text.getHint() + "]");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
