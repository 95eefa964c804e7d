/*
 * Two static methods build the same confirm dialog from one inflated layout. Each fills the title
 * and message, hides the title when it is blank, and wires a "yes" and a "no" view. In
 * displayAlertBackPress, "yes" calls the activity's onBackPressed. In displayAlert, "yes" starts
 * the activity whose class is named by a string, and that dialog uses the CustomDialogThemeWhite
 * style. In both, "no" dismisses the dialog through a local holder that is filled after the
 * listeners are attached and before show.
 */
package com.solvavel.e2e.helper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solvavel.encollect_demo.R;

/**
 * Shows a confirm dialog built from the alert_go_back layout. The last dialog shown is kept in a
 * static field; the "no" button dismisses the dialog it belongs to.
 */
public class AlertHelper {

    private static String TAG = "AlertHelper";
    /**
     * Holds only the most recently created dialog. A "no" tap dismisses the dialog it was shown
     * in.
     */
    private static AlertDialog alertDialog;

    /**
     * title must be non-null because it is trimmed. The builder and the layout both use the
     * inflater's context.
     */
    public static void displayAlertBackPress(final String title, final String message, final LayoutInflater inflater, final Activity activity) {

        final Context context = inflater.getContext();

        final AlertDialog.Builder alert = new AlertDialog.Builder(context);

        // No parent is passed, so the view is attached only when setView hands it to the dialog.
        final View inputView = inflater.inflate(R.layout.alert_go_back, null);

        // The title view is looked up by an id from the androidx.preference R class, so the layout
        // must declare that id, or setText throws.
        TextView alertTitle = (TextView) inputView.findViewById(androidx.preference.R.id.alertTitle);
        TextView alertMessage = (TextView) inputView.findViewById(R.id.alertMessage);
        TextView yes = (TextView) inputView.findViewById(R.id.yes);
        TextView no = (TextView) inputView.findViewById(R.id.no);
        alertTitle.setText(title);
        alertMessage.setText(message);
        // A whitespace-only title such as "   " trims to empty, so the title view is set to GONE
        // and takes no space.
        if (title.trim().equals("")) {
            alertTitle.setVisibility(View.GONE);
        }
        alert.setView(inputView);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    activity.onBackPressed();
                } catch (Exception e) {

                }
            }
        });
        // An anonymous listener can only capture effectively final locals, and the dialog does not
        // exist yet, so a one-element array is captured and filled later.
        final AlertDialog[] shown = new AlertDialog[1];
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown[0].dismiss();
            }
        });


        alert.setIcon(android.R.drawable.ic_dialog_alert);
        // Assigned before show, so the "no" listener, which reads the holder at click time, finds
        // this dialog.
        alertDialog = alert.create();
        // Each dialog's "no" button reads its own holder, so a later call that replaces the static
        // alertDialog does not change which dialog it dismisses.
        shown[0] = alertDialog;
        alertDialog.show();

    }

    public static void displayAlert(final String title, final String message, final String targetClass, final LayoutInflater inflater) {

        final Context context = inflater.getContext();

        final AlertDialog.Builder alert = new AlertDialog.Builder(context, R.style.CustomDialogThemeWhite);

        final View inputView = inflater.inflate(R.layout.alert_go_back, null);

        TextView alertTitle = (TextView) inputView.findViewById(androidx.preference.R.id.alertTitle);
        TextView alertMessage = (TextView) inputView.findViewById(R.id.alertMessage);
        TextView yes = (TextView) inputView.findViewById(R.id.yes);
        TextView no = (TextView) inputView.findViewById(R.id.no);
        alertTitle.setText(title);
        alertMessage.setText(message);
        if (title.trim().equals("")) {
            alertTitle.setVisibility(View.GONE);
        }
        alert.setView(inputView);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // targetClass must be a fully qualified class name. If Class.forName cannot
                    // find it, the exception is caught and the tap does nothing.
                    Intent intent = new Intent(context, Class.forName(targetClass));
                    context.startActivity(intent);
                } catch (ClassNotFoundException e) {

                }
            }
        });
        final AlertDialog[] shown = new AlertDialog[1];
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shown[0].dismiss();
            }
        });


        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alertDialog = alert.create();
        shown[0] = alertDialog;
        alertDialog.show();

    }

}
