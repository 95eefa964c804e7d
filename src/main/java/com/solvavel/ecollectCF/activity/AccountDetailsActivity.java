/*
 * Shows one collection account and gives the agent actions on it: calling or messaging the
 * customer, sending payment or video-call links, issuing a receipt, and opening recent feedback,
 * payments and notes. onCreate reads the account number from the launching intent, wires the views
 * and listeners, then asks the server for the account. Every server reply returns through
 * onTaskCompleted, which routes on the request URL to a handler that fills fields, stores state or
 * opens another screen. The loaded record, its server id and the extra phone numbers are kept in
 * fields that later dialogs read, so most actions depend on that fetch having finished.
 */
package com.solvavel.ecollectCF.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.solvavel.commons.constants.CommonConstants;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.helper.CustomTextView;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.commons.pojo.ProfileDetails;
import com.solvavel.commons.pojo.ResponsibilityInfos;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.constants.E2EConstants;
import com.solvavel.e2e.helper.EmailValidationHelper;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.ecollectCF.helper.CallFunctionHelper;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.AccountAllocated;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.Feedback;
import com.solvavel.ecollectCF.pojo.GetMobileNumbersResponse;
import com.solvavel.ecollectCF.pojo.NotesPojo;
import com.solvavel.ecollectCF.pojo.Payment;
import com.solvavel.ecollectCF.pojo.Receipt;
import com.solvavel.ecollectCF.pojo.SearchAccountDetails;
import com.solvavel.ecollectCF.pojo.UpdateFeedback;
import com.solvavel.ecollectCF.videocall.activity.VideoActivity;
import com.solvavel.encollect_demo.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.HelperUtils;

/**
 * Implements OnTaskCompleted so that every ServerAPIWrapper request started here reports back
 * through onTaskCompleted with the request URL, the response body and a status code.
 */
public class AccountDetailsActivity extends Activity implements OnTaskCompleted {
    public static final String FEATURENAME = "Account Details";
    private static final String ERROR_MESS = "Error code : ";
    /**
     * Static, so code outside this instance can reach it. It is created in onCreate, finishes this
     * activity when it receives a message whose what is 0, and is cleared in onDestroy.
     */
    private static Handler exitHandler;
    private final String TAG = AccountDetailsActivity.class.getSimpleName();
    /**
     * Role codes taken from the stored profile's responsibility list by welcomeUserNameSet, one
     * entry per responsibility and in the same order.
     */
    public List<String> roleIds;
    private Button nextBtn, saveBtn, resetBtn;
    private EditText nameAccDeatilsTextView, accountAccDeatilsTextView, productAccDeatilsTextView,
            mobileAccDeatilsTextView, alternateMobileAccDeatilsTextView, officeMobileAccDeatilsTextView,
            monthAccDeatilsTextView, currentAccDeatilsTextView, pptAccDeatilsTextView, emiAccDeatilsTextView,
            posAccDeatilsTextView, tosAccDeatilsTextView, areaAccDeatilsTextView, addressAccDeatilsTextView,
            officeAddressAccDeatilsTextView, alternateAddressAccDeatilsTextView, cityAccDeatilsTextView,
            stateAccDetailsTextView, centreID, groupID, centreName, groupName;
    private Button viewLastThreeFeedbackBtn, viewLastThreePaymentBtn, viewlastThreebuttons, updateFeedback;
    private Button issueReceiptBtn, btnSendMessage, creditBureauDetails;
    private ImageView myBankLogo, iv_call_contact;
    private Button backBtn, homeBtn;
    private ToggleButton logOut;
    /**
     * Comes from the "accountNumber" intent extra. It keys the account fetch, the last-three
     * lookups, the receipt screen and the video room name. It stays null when the extra is
     * missing, and then no fetch is made.
     */
    private String accountNumber = null;
    private String fromTodaysPTPActivity;
    /**
     * Two views of the account are kept. This SearchAccountDetails comes from the intent extra or
     * from accountDetailsDataPopulate. accountDetailsData is filled by Gson in
     * getAccountDetailsBasedOnAccountNumber, and it is the one the dialogs and the feedback posts
     * read.
     */
    private SearchAccountDetails accountDetails;
    private AccountDetails accountDetailsData;
    private ArrayList<Feedback> feedbackList;
    private ArrayList<Payment> paymentList;
    /**
     * Set only when the agent confirms a typed 10-digit number in the call dialog. While it is
     * true, a successful feedback post shows no "wait for an incoming call" toast.
     */
    private boolean isManualEntry = false;
    private ImageView locationBtn;
    /**
     * The number currently picked in the call dialog, taken from the label text of the chosen
     * radio button. It is a field, so a choice from an earlier dialog is still here when the
     * dialog opens again. The manual-entry Cancel button resets it to "".
     */
    private String strMobileNumberToCall = "";
    /**
     * The first element of the extra-numbers response, or null until that response arrives.
     * initRadioButtonswithNumbers reads it to label or hide the call choices.
     */
    private GetMobileNumbersResponse getMobileNumbersResponse;
    private List<Receipt> receiptList;
    private final String FEEDBACKDATE = "feedbackDate";
    private final String DISPOSITIOCODE = "dispositionCode";
    private final String PTPDATE = "ptpDate";
    private final String COLLECTORNAME = "collectorName";
    private final String CONTACTNUMBER = "contactNumber";
    private final String REMARKS = "remarks";
    private final String PAYMENTDATE = "paymentDate";
    private final String CUSTOMERRECEIPTNUM = "customReceiptNo";
    private final String AMOUNT = "amount";
    private final String PAYMENTMODE = "paymentMode";
    private final String INSTRUMENTNUM = "instrumentNo";
    private final String BANKNAME = "bankName";
    private final String BRANCHNAME = "branchName";
    /**
     * The server record id, set from AccountDetails.getId() with surrounding spaces trimmed. While
     * it is empty, SMS and WhatsApp messaging and the communication-history post are skipped.
     */
    private String id = "";
    private Button sendPaymentLinkBtn;
    /**
     * The mobile number last confirmed in the payment-link dialog. It is written just before the
     * link is posted.
     */
    private String mobileNumber;
    private EditText settlementStausEditText;
    /**
     * Set to true only when the SMS template is "Online payment link". The SEND_MESSAGE reply
     * shows a success toast only while it is true, then clears it.
     */
    private boolean isSMS = false;
    private Button videoCall;
    /**
     * dynamicrooomname and linkStr are written together by getVideoCallJson. They are read back
     * when the video-SMS request succeeds, to open VideoActivity in the same room.
     */
    private String dynamicrooomname = "";
    private String linkStr = "";

    /**
     * Asks the server to set up a call between two parties. The call is scheduled from now and
     * expires two hours later, and the device identifier is included.
     */
    private void CallServerAPI(String mobile, String userId) {

        Calendar cc = Calendar.getInstance();
        // The "%20" in the pattern has no letters, so SimpleDateFormat copies it as literal text.
        // The space between date and time therefore comes out already URL-encoded for the query
        // string.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd%20HH:mm:ss");
        String startDate = dateFormat.format(cc.getTime());
        // 2 × 60 × 60 × 1000 = 7,200,000 ms, so the call window ends two hours after the start
        // time. A java.sql.Date still holds the full timestamp, so the time fields are formatted
        // too.
        Date dddd = new Date(System.currentTimeMillis() + (2 * 60 * 60 * 1000));
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy-MM-dd%20HH:mm:ss");
        String endDate = dateFormat1.format(dddd);


        ServerAPIWrapper.callConferenceCallIKONTEL(this, createCallDetailsForConnection(mobile, userId, startDate, endDate, getIMEINumber()));

    }

    /**
     * Fills the screen from a raw JSON body, field by field. Gson first keeps a typed copy in the
     * accountDetails field. A local JSONObject with the same name then hides that field for the
     * rest of the method.
     */
    private void accountDetailsDataPopulate(String serverResponse) {

        try {
            Gson gson = new Gson();

            accountDetails = gson.fromJson(serverResponse, SearchAccountDetails.class);
            JSONObject accountDetails = new JSONObject(serverResponse);
            // JSONObject.getString throws for a missing key. The first absent key therefore skips
            // every remaining field, and the exception ends at the outer catch.
            String id = accountDetails.getString("id");
            if (accountDetails.getString("customerName") != null) {
                // A JSON null comes back from getString as the four-letter text "null". That case
                // is filtered so the field keeps its current text instead of showing "null".
                if (!accountDetails.getString("customerName").equals("null")) {
                    nameAccDeatilsTextView.setText(accountDetails.getString("customerName"));
                }
            } else {
                nameAccDeatilsTextView.setText(accountDetails.getString(""));
            }

            accountAccDeatilsTextView.setText(accountDetails.getString("accountNo"));
            if (accountDetails.getString("productName") != null) {
                if (!accountDetails.getString("productName").equals("null")) {
                    productAccDeatilsTextView.setText(accountDetails.getString("productName"));
                }
            } else {
                productAccDeatilsTextView.setText(accountDetails.getString(""));
            }

            if (accountDetails.getString("mobileNo") != null) {
                if (!accountDetails.getString("mobileNo").equals("null")) {
                    mobileAccDeatilsTextView.setText(accountDetails.getString("mobileNo"));
                }
            } else {
                mobileAccDeatilsTextView.setText(accountDetails.getString(""));
            }
            // Unlike the text fields around it, the bucket values are shown without the "null"
            // filter.
            monthAccDeatilsTextView.setText(accountDetails.getString("monthStartingBucket"));
            if (accountDetails.getString("currentBucket") != null) {
                currentAccDeatilsTextView.setText(accountDetails.getString("currentBucket"));
            } else {
                currentAccDeatilsTextView.setText("");
            }


            try {
                // With this pattern 12345.5 becomes "12,345.50" and 0.5 becomes ".50", because the
                // '#' allows no digit before the decimal point. A value that fails to parse
                // becomes "" through formatAmount.
                DecimalFormat decimalFormat = new DecimalFormat("#,###.00");

                String emiamount = formatAmount(accountDetails, "emiAmount", decimalFormat);
                String posamount = formatAmount(accountDetails, "pos", decimalFormat);
                String tosamount = formatAmount(accountDetails, "tos", decimalFormat);
                String ptpamount = formatAmount(accountDetails, "ptpAmount", decimalFormat);

                // tosamount is formatted but not shown. The TOS field is filled a few lines below
                // with the US number format instead.
                pptAccDeatilsTextView.setText(ptpamount);
                emiAccDeatilsTextView.setText(emiamount);
                posAccDeatilsTextView.setText(posamount);

                // The US number format keeps up to three decimals and drops trailing zeros. For
                // example, 12345.6789 becomes "12,345.679" and 12345.5 becomes "12,345.5".
                NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
                tosAccDeatilsTextView.setText(formatAmount(accountDetails, "tos", nf) + "");

            } catch (Exception e) {

            }
            if (accountDetails.getString("area") != null) {
                if (!accountDetails.getString("area").equals("null")) {
                    areaAccDeatilsTextView.setText(accountDetails.getString("area"));
                }
            } else {
                areaAccDeatilsTextView.setText(accountDetails.getString(""));
            }
            if (accountDetails.getString("address") != null) {

                if (!accountDetails.getString("address").equals("null")) {
                    addressAccDeatilsTextView.setText(accountDetails.getString("address"));
                }
            } else {
                addressAccDeatilsTextView.setText(accountDetails.getString(""));
            }
            if (accountDetails.getString("city") != null) {
                if (!accountDetails.getString("city").equals("null")) {
                    cityAccDeatilsTextView.setText(accountDetails.getString("city"));
                }
            } else {
                cityAccDeatilsTextView.setText(accountDetails.getString(""));
            }

            if (accountDetails.getString("state") != null) {
                if (!accountDetails.getString("state").equals("null")) {
                    stateAccDetailsTextView.setText((accountDetails.getString("state")));
                }
            } else {
                stateAccDetailsTextView.setText(accountDetails.getString(""));
            }

            String contractId = accountDetails.getString("contractId");
            final String eMailId = accountDetails.getString("eMailId");


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Reads a key as text, parses it as a double and formats it. Any failure (missing key, a JSON
     * null read as "null", non-numeric text) returns "" instead of throwing, so one bad amount
     * doesn't stop the other amounts.
     */
    private String formatAmount(JSONObject json, String key, NumberFormat format) {
        try {
            return format.format(Double.parseDouble(json.getString(key)));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Opens the send-payment-link dialog, prefilled from the loaded account. It can't be dismissed
     * by tapping outside. Confirm posts the link only when validateOTP accepts all three inputs;
     * otherwise the dialog stays open for correction.
     */
    private void alert_dialog() {

        // custom dialog
        final Dialog dialog = new Dialog(AccountDetailsActivity.this, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.alert_dailog_layout_account);
        dialog.setCancelable(false);

        final EditText amountEditText = (EditText) dialog.findViewById(R.id.amountEditText);
        final EditText emailidEdt = (EditText) dialog.findViewById(R.id.emailid);
        final EditText mobileNumberET = (EditText) dialog.findViewById(R.id.mobileNumberEditText);
        final CheckBox checkbox_mobile_no = (CheckBox) dialog.findViewById(R.id.changemobileno);
        final CheckBox checkbox_email = (CheckBox) dialog.findViewById(R.id.change_email);
        // These reads need accountDetailsData to be loaded. The email and amount are joined with
        // "", so a null email or TOS shows as the text "null".
        mobileNumberET.setText(accountDetailsData.getMobileNo());
        emailidEdt.setText(accountDetailsData.geteMailId() + "");
        amountEditText.setText(accountDetailsData.getTos() + "");

        // Checking the box clears the email field and makes it editable for a new address.
        // Unchecking restores the account's email and locks the field again.
        checkbox_email.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    emailidEdt.setEnabled(true);
                    emailidEdt.setText("");
                } else {
                    emailidEdt.setText("" + accountDetailsData.geteMailId());
                    emailidEdt.setEnabled(false);
                }
            }
        });
        // Works the same way for the mobile number: checked clears the field and allows editing,
        // unchecked restores the account number and disables the field.
        checkbox_mobile_no.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mobileNumberET.setText("");
                    mobileNumberET.setEnabled(true);
                } else {
                    mobileNumberET.setText("" + accountDetailsData.getMobileNo());
                    mobileNumberET.setEnabled(false);
                }

            }
        });

        mobileNumberET.setText(accountDetailsData.getMobileNo());
        Button confirm = (Button) dialog.findViewById(R.id.confirmButton1);

        Button cancel = (Button) dialog.findViewById(R.id.cancelButton1);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Becomes true only after validation passes and the link has been handed to
                // sendPaymentLink, so invalid input leaves the dialog showing.
                Boolean btnOff = false;
                if (validateOTP(mobileNumberET, emailidEdt, amountEditText)) {
                    btnOff = true;
                    mobileNumber = mobileNumberET.getText().toString();
                    // The amount is sent exactly as typed, not the formatted TOS shown on screen.
                    String json = creatPaymentLinkJson(mobileNumber, emailidEdt.getText().toString(), amountEditText.getText().toString());
                    sendPaymentLink(json);
                }
                if (btnOff) {
                    dialog.dismiss();
                }
            }
        });

        // Cancel clears only the mobile field before closing. Nothing is posted.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mobileNumberET.setText("");
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Copies the Gson-parsed AccountDetails into the on-screen fields, using "" for nulls. It also
     * records the server id that messaging and history depend on. A null id throws before any
     * field is set; that exception ends at the caller's catch.
     */
    private void autoPopulateFileds() {
        // auto populating the details data in the respective fields
        id = accountDetailsData.getId().trim();
        if (accountDetailsData.getCustomerName() != null) {
            nameAccDeatilsTextView.setText(accountDetailsData.getCustomerName());
        } else {
            nameAccDeatilsTextView.setText("");
        }
        // The centre and group fields are guarded separately, so a failure here doesn't stop the
        // rest of the fields from being filled.
        try {
            centreID.setText(accountDetailsData.getCentreID());
            groupID.setText(accountDetailsData.getGroupID());
            centreName.setText(accountDetailsData.getCentreName());
            groupName.setText(accountDetailsData.getGroupName());

        } catch (Exception e) {
            e.printStackTrace();
        }
        if (accountDetailsData.getAccountNo() != null) {
            accountAccDeatilsTextView.setText(accountDetailsData.getAccountNo());
        } else {
            accountAccDeatilsTextView.setText("");
        }
        if (accountDetailsData.getProductName() != null) {
            productAccDeatilsTextView.setText(accountDetailsData.getProductName());
        } else {
            productAccDeatilsTextView.setText("");
        }
        // The phone fields also treat the text "NULL", in any letter case, as missing and show an
        // empty field.
        if (accountDetailsData.getMobileNo() != null && !(accountDetailsData.getMobileNo().equalsIgnoreCase("NULL"))) {
            mobileAccDeatilsTextView.setText(accountDetailsData.getMobileNo());
        } else {
            mobileAccDeatilsTextView.setText("");
        }
        if (accountDetailsData.getOfficeMobileNumber() != null && !(accountDetailsData.getOfficeMobileNumber().equalsIgnoreCase("NULL"))) {
            officeMobileAccDeatilsTextView.setText(accountDetailsData.getOfficeMobileNumber());
        } else {
            officeMobileAccDeatilsTextView.setText("");
        }
        if (accountDetailsData.getAlternateMobileNumber() != null && !(accountDetailsData.getAlternateMobileNumber().equalsIgnoreCase("NULL"))) {
            alternateMobileAccDeatilsTextView.setText(accountDetailsData.getAlternateMobileNumber());
        } else {
            alternateMobileAccDeatilsTextView.setText("");
        }
        // A missing starting bucket shows "0", while a missing current bucket shows "".
        if (accountDetailsData.getMonthStartingBucket() != null) {
            monthAccDeatilsTextView.setText("" + accountDetailsData.getMonthStartingBucket());
        } else {
            monthAccDeatilsTextView.setText("0");
        }
        if (accountDetailsData.getCurrentBucket() != null) {
            currentAccDeatilsTextView.setText("" + accountDetailsData.getCurrentBucket());
        } else {
            currentAccDeatilsTextView.setText("");
        }

        // All four amounts share one try block, so any failure leaves every amount field with its
        // previous text. For example, a null EMI or PTP Double makes format throw.
        try {
            String pos = accountDetailsData.getPos() + "";
            String tos = accountDetailsData.getTos();
            Double ddd = accountDetailsData.getEmiAmount();
            Double ptp = accountDetailsData.getPtpAmount();

            // "#,##0.00" always keeps at least one integer digit and two decimals. For example,
            // 1234.5 becomes "1,234.50" and 0.5 becomes "0.50".
            DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
            String emiamount = decimalFormat.format(ddd);
            // pos is built by concatenating with "", so it is never null here. A null POS arrives
            // as the text "null", and Double.valueOf then throws into the shared catch.
            String posamount = pos != null ? decimalFormat.format(Double.valueOf(pos)) : "";
            String tosamount = tos != null ? decimalFormat.format(Double.valueOf(tos)) : "";
            String ptpamount = decimalFormat.format(ptp);
            if (ptp != null)
                pptAccDeatilsTextView.setText(ptpamount);
            else
                pptAccDeatilsTextView.setText("0.0");
            emiAccDeatilsTextView.setText(emiamount);
            posAccDeatilsTextView.setText(posamount);
            tosAccDeatilsTextView.setText(tosamount + "");

        } catch (Exception e) {

        }
        if (accountDetailsData.getArea() != null) {
            areaAccDeatilsTextView.setText(accountDetailsData.getArea());
        } else {
            areaAccDeatilsTextView.setText("");
        }
        if (accountDetailsData.getAddress() != null) {
            addressAccDeatilsTextView.setText(accountDetailsData.getAddress());
        } else {
            addressAccDeatilsTextView.setText("");
        }
        if (accountDetailsData.getOfficeAddress() != null) {
            officeAddressAccDeatilsTextView.setText(accountDetailsData.getOfficeAddress());
        } else {
            officeAddressAccDeatilsTextView.setText("");
        }
        if (accountDetailsData.getAlternateAddress() != null) {
            alternateAddressAccDeatilsTextView.setText(accountDetailsData.getAlternateAddress());
        } else {
            alternateAddressAccDeatilsTextView.setText("");
        }
        if (accountDetailsData.getCity() != null) {
            cityAccDeatilsTextView.setText(accountDetailsData.getCity());
        } else {
            cityAccDeatilsTextView.setText("");
        }
        if (accountDetailsData.getState() != null) {
            stateAccDetailsTextView.setText(accountDetailsData.getState());
        } else {
            stateAccDetailsTextView.setText("");
        }
        // Legal/settlement status uses its own EditText, and a null value clears it.
        if (accountDetailsData.getLegalAndSettlementStatus() != null) {

            settlementStausEditText.setText(accountDetailsData.getLegalAndSettlementStatus());
        } else {
            settlementStausEditText.setText("");
        }


    }

    /**
     * Asks the agent to confirm, then opens Home and finishes this screen. Only the Yes button is
     * set; closing the dialog any other way keeps the agent here.
     */
    private void callHomePage() {
        AlertDialog.Builder alertDilaogBuilder = IssueReceiptHelper.defaultDialog(this,
                "Are you sure you want to go to the previous page ?");
        alertDilaogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AccountDetailsActivity.this.startActivity(new Intent(AccountDetailsActivity.this, Home.class));
                finish();
            }
        });

        AlertDialog dlg = alertDilaogBuilder.create();
        // The dialog is shown through the helper with a transparent background and no title bar,
        // rather than through dlg.show().
        HelperUtils.showColoredDialog(Color.TRANSPARENT, dlg.getWindow(), dlg, Window.FEATURE_NO_TITLE);
    }

    /**
     * Shows the channel chooser for an already-picked number: phone dialler, WhatsApp voice,
     * WhatsApp video, in-app video link by SMS, or the server-arranged call. Send dismisses the
     * dialog, posts a "Call attempted" feedback, then acts on whichever option is checked.
     */
    private void callMobileFeature(final String number) {

        // custom dialog
        final Dialog dialog = new Dialog(AccountDetailsActivity.this, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_send_message1);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btnSend = (Button) dialog.findViewById(R.id.btnSend);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        final RadioButton rbText = (RadioButton) dialog.findViewById(R.id.rbCall);
        final RadioButton rbWhatsApp = (RadioButton) dialog.findViewById(R.id.rbWhatAppsCall);
        final RadioButton rbWhatsAppVideo = (RadioButton) dialog.findViewById(R.id.rbWhatAppVideo);
        final RadioButton video_call = (RadioButton) dialog.findViewById(R.id.rbVideocall);
        final RadioButton videocall_link = (RadioButton) dialog.findViewById(R.id.rbsendVideocalllink);
        final RadioButton ikontelcall = (RadioButton) dialog.findViewById(R.id.ikontelCall);


        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The feedback post happens before the channel is checked. A number that later
                // fails the length check still leaves a "Call attempted" record.
                dialog.dismiss();
                sendFeedBackManual();


                // With OR, this block is skipped only when all three of these buttons are checked
                // at the same time.
                if (!rbText.isChecked() || !rbWhatsApp.isChecked() || !rbWhatsAppVideo.isChecked()) {
                    try {
                        String typedDigits = number;
                        // Spaces are removed before the check. A number needs at least 10
                        // remaining characters, or the "Contact not available" toast is shown.
                        typedDigits = typedDigits.replaceAll(" ", "");
                        if (!typedDigits.equalsIgnoreCase("") && typedDigits.length() >= 10) {
                            if (rbText.isChecked()) {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + typedDigits));
                                startActivity(intent);
                            } else if (rbWhatsApp.isChecked()) {
                                // Exactly 10 characters starts the contact-based WhatsApp call
                                // lookup. Longer input, such as 12 characters with a country
                                // prefix, goes straight to the text-then-call route.
                                if (typedDigits.length() == 10) {
                                    callWhatsappVoiceCall(typedDigits);
                                } else {
                                    sendTextMsgOnWhatsApp(typedDigits);
                                }
                            } else if (rbWhatsAppVideo.isChecked()) {
                                if (typedDigits.length() == 10) {
                                    callWhatsappVideoCall(typedDigits);
                                } else {
                                    sendTextMsgOnWhatsAppVideo(typedDigits);
                                }
                            } else if (video_call.isChecked()) {
                                // The video-call option sends the link by SMS/email through the
                                // server. The room and link fields it sets are used when the reply
                                // arrives.
                                com.solvavel.e2e.connection.ServerAPIWrapper.sendVideoSms(AccountDetailsActivity.this, getVideoCallJson());
                            } else if (videocall_link.isChecked()) {

                            } else if (ikontelcall.isChecked()) {
                                // The server-arranged call needs the agent's own primary mobile as
                                // the first party and the customer number as the second. Without
                                // the agent's number, only a toast is shown.
                                if ((HomeFragment.profileDetails.getPrimaryMobileNumber() != null) && (!HomeFragment.profileDetails.getPrimaryMobileNumber().equalsIgnoreCase(""))) {
                                    CallServerAPI(HomeFragment.profileDetails.getPrimaryMobileNumber(), typedDigits);
                                } else {
                                    Toast.makeText(AccountDetailsActivity.this, "Sorry, Contact number not available ", Toast.LENGTH_LONG).show();
                                }
                            }
                        } else {
                            Toast.makeText(AccountDetailsActivity.this, "Contact not available Please check", Toast.LENGTH_LONG)
                                    .show();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });


        dialog.show();

    }

    /**
     * Attaches the behaviour to every control found by initializeAllViews, so it must run after
     * that method. Server-backed buttons check connectivity first. Their replies are handled later
     * in onTaskCompleted.
     */
    private void clickListener() {
        myBankLogo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true on ACTION_DOWN keeps the gesture, so ACTION_UP is delivered here.
                // The logo is dimmed while pressed and restored on release.
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        myBankLogo.setAlpha(0.6f);

                        return true;
                    case MotionEvent.ACTION_UP:
                        myBankLogo.setAlpha(1);

                        // The link opens only when the helper reports the device online; otherwise
                        // a custom alert is shown.
                        if (CommonHelper.isOnline(getApplicationContext())) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
                            startActivity(intent);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "AccountDetailsActivity", "Need internet connection to complete this action.");
                        }

                        return true;
                }
                return false;
            }
        });
        // The call icon uses the inner ivCall listener, which checks the agent's own number before
        // opening the number chooser.
        iv_call_contact.setOnClickListener(new ivCall());
        sendPaymentLinkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert_dialog();
            }
        });
        // This builds the room name and link, then sends the SMS. getVideoCallJson must run before
        // the reply so that VideoActivity receives the same link.
        videoCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.solvavel.e2e.connection.ServerAPIWrapper.sendVideoSms(AccountDetailsActivity.this, getVideoCallJson());


            }
        });

        // The last-three lookups pass accountNumber. Exceptions raised while starting the request
        // are dropped silently.
        viewLastThreeFeedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonHelper.isOnline(AccountDetailsActivity.this)) {
                    try {
                        ServerAPIWrapper.getLastThreeFeedbackDetails(AccountDetailsActivity.this, accountNumber);
                    } catch (Exception e) {
                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Need internet connection to complete this action.");
                }
            }
        });


        viewlastThreebuttons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonHelper.isOnline(AccountDetailsActivity.this)) {
                    try {
                        ServerAPIWrapper.getLastThreeNotes(AccountDetailsActivity.this, accountNumber);
                    } catch (Exception e) {
                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Need internet connection to complete this action.");
                }
            }
        });

        // The map opens only for a non-null address that isn't the text "0". The raw address is
        // appended to the query.
        locationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accountDetailsData != null && null != accountDetailsData.getAddress() && !accountDetailsData.getAddress().equals("0")) {

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(HelperUtils
                            .newStringBuilder("http://maps.google.co.in/maps?q=")
                            .append(accountDetailsData.getAddress()).toString()));
                    // resolveActivity returns null when no app can open the URI. In that case
                    // nothing happens and no message is shown.
                    if (browserIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(browserIntent);
                    }
                } else {
                    Toast.makeText(AccountDetailsActivity.this, "Address is not available", Toast.LENGTH_SHORT).show();
                }
            }
        });
        viewLastThreePaymentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonHelper.isOnline(AccountDetailsActivity.this)) {
                    try {
                        ServerAPIWrapper.getLastThreePaymentDetails(AccountDetailsActivity.this, accountNumber);
                    } catch (Exception e) {
                    }
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Need internet connection to complete this action.");
                }
            }
        });


        issueReceiptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Looks up receipts still marked NOT_USED for the agent's user name in lower
                    // case. No such receipt blocks the receipt screen.
                    receiptList = EcollectDAO.getInstance(AccountDetailsActivity.this.getApplicationContext()).getReceiptNumbersAllocated(ReceiptStatus.NOT_USED, HomeFragment.agentObj.getUser_name().toLowerCase());
                    if (receiptList.size() <= 0) {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "No receipts allocated.");
                    } else {
                        if (accountNumber != null && !accountNumber.equals("")) {

                            Intent i = new Intent(AccountDetailsActivity.this, IssueReceiptActivity.class);
                            Bundle bundle = new Bundle();
                            // The first unused receipt number is handed to IssueReceiptActivity
                            // together with this account. Any exception along the way shows
                            // "Unable to issue receipt."
                            bundle.putString("ReceiptNumber", receiptList.get(0).getReceiptNumber());
                            bundle.putString("AccountNumber", accountNumber);
                            i.putExtras(bundle);
                            startActivity(i);
                        } else {
                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Account not found");
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Unable to issue receipt.");
                }

            }
        });

        logOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonHelper.logout(AccountDetailsActivity.this);
            }
        });

        // Same press feedback as the logo. Release runs onBackPressed, which also finishes this
        // activity.
        backBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        backBtn.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        backBtn.setAlpha(1);
                        AccountDetailsActivity.this.onBackPressed();
                        return true;

                }
                return false;
            }
        });
        homeBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        homeBtn.setAlpha(0.6f);
                        return true;

                    case MotionEvent.ACTION_UP:
                        homeBtn.setAlpha(1);
                        Intent j = new Intent(AccountDetailsActivity.this, Home.class);
                        startActivity(j);
                        // moveTaskToBack(false) only moves the task if this is its root activity.
                        // Either way, this screen finishes after Home is started.
                        moveTaskToBack(false);
                        finish();
                        return true;

                }
                return false;
            }
        });
        updateFeedback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(AccountDetailsActivity.this,
                        UpdateFeedbackActivity.class);
                // Passes the loaded AccountDetails, which is null if the account reply hasn't
                // arrived. It also resets the shared group-trail flag before opening the feedback
                // screen.
                intent.putExtra("accountDetails", accountDetailsData);
                CommonConstants.IS_GROUP_TRAIL = false;
                startActivity(intent);

            }
        });

        btnSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSendMessageAlert();
            }
        });

        // The credit bureau button is hidden in onCreate, but its listener is still attached here.
        creditBureauDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(AccountDetailsActivity.this, CreditBureauDetailsActivity.class);
                i.putExtra("accountDetails", accountDetailsData);
                startActivity(i);
            }
        });

    }

    /**
     * Looks up a device contact id for a phone number through PhoneLookup. It returns null for
     * null or empty input or no match, and "" if the query fails, so callers check both null and
     * length.
     */
    public static String contactIdByPhoneNumber(String phoneNumber, Context context) {

        String contactId = null;


        if (phoneNumber != null) {

            try {
                if (phoneNumber.length() > 0) {
                    // The number is URI-encoded and appended to the filter URI, so characters such
                    // as '+' stay part of the lookup value.
                    Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(phoneNumber));

                    String[] projection = {ContactsContract.PhoneLookup._ID};

                    Cursor cursor = context.getContentResolver().query(contactUri, projection,
                            null, null, null);

                    if (cursor != null) {
                        // The loop keeps overwriting the result, so when several contacts match,
                        // the id from the last row wins.
                        while (cursor.moveToNext()) {
                            contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
                        }
                        cursor.close();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        return contactId;
    }


    /**
     * Builds the payment-link request body from the loaded account number plus the dialog's
     * mobile, email and amount, with a fixed partner name. A JSONException is only logged, so
     * fields added before it are kept.
     */
    private String creatPaymentLinkJson(String mobileNo, String emailid, String amount) {

        JSONObject creatPaymentLinkJson = new JSONObject();
        try {
            creatPaymentLinkJson.accumulate("accountno", accountDetailsData.getAccountNo());
            creatPaymentLinkJson.accumulate("amount", amount);
            creatPaymentLinkJson.accumulate("mobileNo", mobileNo);
            creatPaymentLinkJson.accumulate("eMailId", emailid);
            creatPaymentLinkJson.accumulate("onlinePayPartnerName", "paynimo");

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return creatPaymentLinkJson.toString();

    }


    /**
     * Builds the query string for the server-arranged call: fixed login fields, the two parties, 2
     * retries 15 apart, the schedule window, the device id, detail events on and priority 1. The
     * values are appended without encoding, so callers pass date text that is already encoded.
     */
    private String createCallDetailsForConnection(String a_party, String B_party, String SchduleTime, String ExpiredTime, String imei) {

        StringBuilder calldetails = new StringBuilder();
        calldetails.append("?USERID=");
        calldetails.append("YOUR_USER_ID");
        calldetails.append("&");
        calldetails.append("PASSWD");
        calldetails.append("=");
        calldetails.append("YOUR_PASSWORD");
        calldetails.append("&");
        calldetails.append("A_PARTY");
        calldetails.append("=");
        calldetails.append(a_party);
        calldetails.append("&");
        calldetails.append("B_PARTY");
        calldetails.append("=");
        calldetails.append(B_party);
        calldetails.append("&");

        calldetails.append("NO_OF_RETRIES");
        calldetails.append("=2&");
        calldetails.append("RETRY_INTERVAL");
        calldetails.append("=15&");
        calldetails.append("SCHEDULE_TIME");
        calldetails.append("=");
        calldetails.append(SchduleTime);
        calldetails.append("&");
        calldetails.append("EXPIRED_TIME");
        calldetails.append("=");
        calldetails.append(ExpiredTime);
        calldetails.append("&");

        calldetails.append("IMIENO");
        calldetails.append("=");
        calldetails.append(imei);
        calldetails.append("&");
        calldetails.append("DETAIL_EVENT");
        calldetails.append("=");
        calldetails.append("y");
        calldetails.append("&");
        calldetails.append("PRIORITY");
        calldetails.append("=");
        calldetails.append("1&");
        calldetails.append("CALLBACK_URL");
        calldetails.append("=");
        // The callback address is already percent-encoded, so its ':' and '/' characters don't
        // split it into other query parameters.
        calldetails.append("http%3A%2F%2F192.168.1.228%3A8080%2FCALLBACK%2Fcallback.jsp");

        return calldetails.toString();
    }

    /**
     * Handles the typed account fetch. On 200/201 it fills the screen and then asks for the extra
     * phone numbers by server id. That follow-up reply is handled by
     * getMobileNumbersBasedOnAccountNumber.
     */
    private void getAccountDetailsBasedOnAccountNumber(String serverResponse, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();
                // Parse, populate, then request: postMobileNumbers needs
                // accountDetailsData.getId(), so it must come after the Gson step. A parse failure
                // skips both the populate and the request.
                accountDetailsData = gson.fromJson(serverResponse, AccountDetails.class);
                autoPopulateFileds();
                ServerAPIWrapper.postMobileNumbers(this, accountDetailsData.getId());

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (statusCode == 401) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
        } else if (statusCode == 400) {
            try {
                // On 400 the server's "message" text is shown. A body that isn't JSON, or has no
                // message, shows nothing.
                JSONObject jsonObject = new JSONObject(serverResponse);
                String message = jsonObject.getString("message");
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, message);
            } catch (JSONException e) {
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Starts the account fetch. The reply arrives in onTaskCompleted under whichever account URL
     * constant it matches.
     */
    private void getAccountDetailsFromServer(String accountNumber) {
        ServerAPIWrapper.getAccountDetails(this, accountNumber);
    }

    /**
     * Handles the server-arranged call reply. On success it reads result.req_id and posts an
     * "OTHERS" feedback that references it. Failures of any kind are reported as "Invalid Userid",
     * and a 401 is ignored.
     */
    private void getConferenceCallDetails(String serverResponse, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            try {
                Gson gson = new Gson();

                try {
                    JSONObject jb = new JSONObject(serverResponse);
                    JSONObject inobject = jb.getJSONObject("result");
                    String req_Id = inobject.getString("req_id");

                    // If result or req_id is missing, the inner catch shows "Invalid Userid".
                    // Execution then still reaches the history toast below.
                    sendFeedBack(req_Id);
                } catch (Exception e) {
                    e.printStackTrace();
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Invalid Userid");
                }
                Toast.makeText(this, "Message added to History", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Invalid Userid");
            }
        } else if (statusCode == 401) {
            // unauthorized responses are ignored here
        } else if (statusCode == 400) {
            try {
                JSONObject jsonObject = new JSONObject(serverResponse);
                String message = jsonObject.getString("message");
                // On 400 the parsed message is not used: both the success and the parse-failure
                // paths show "Invalid Userid".
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Invalid Userid");
            } catch (JSONException e) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Invalid Userid");
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Error code : " + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Local device time as "yyyy-MM-dd HH:mm:ss", in the default time zone, used as the
     * communication-history execution date.
     */
    private String getDeviceDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(new java.util.Date());
    }

    /**
     * Finds the contacts Data row for a WhatsApp voice-call entry whose number contains the given
     * digits. It returns the row id, or -1 when there is no match or the query fails; for example,
     * a null cursor throws into the catch.
     */
    private long getID(String phone_number) {
        long id = -1;
        try {
            ContentResolver cr = getContentResolver();
            // The number is passed as a bound LIKE argument wrapped in '%', so a partial match
            // anywhere in data1 counts.
            String selection = "account_type = 'com.whatsapp' AND mimetype = 'vnd.android.cursor.item/vnd.com.whatsapp.voip.call' AND data1 LIKE ?";

            Cursor cursor = cr.query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data._ID},
                    selection,
                    new String[]{"%" + phone_number + "%"}, ContactsContract.Data.DISPLAY_NAME);

            // Rows are sorted by display name and each one overwrites id, so the match whose
            // display name sorts last is used.
            while (cursor.moveToNext()) {
                id = cursor.getLong(cursor
                        .getColumnIndex(ContactsContract.Data._ID));
            }

            if (!cursor.isClosed()) {
                cursor.close();
            }
            return id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Same lookup as getID but for WhatsApp video-call rows. -1 again means no usable row.
     */
    private long getIDVideo(String phone_number) {
        long id = -1;
        try {
            ContentResolver cr = getContentResolver();
            String selection = "account_type = 'com.whatsapp' AND mimetype = 'vnd.android.cursor.item/vnd.com.whatsapp.video.call' AND data1 LIKE ?";
            Cursor cursor = cr.query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data._ID},
                    selection,
                    new String[]{"%" + phone_number + "%"}, ContactsContract.Data.DISPLAY_NAME);
            while (cursor.moveToNext()) {
                id = cursor.getLong(cursor
                        .getColumnIndex(ContactsContract.Data._ID));
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
            return id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Both branches return the Settings.Secure ANDROID_ID. The result is the same whether or not
     * phone-state permission is granted, and the TelephonyManager is not read.
     */
    private String getIMEINumber() {
        TelephonyManager tel = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);

        if (ContextCompat.checkSelfPermission(AccountDetailsActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        } else {
            return Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
    }

    private Uri getLocalBitmapUri(Bitmap bmp) {
        Uri bmpUri = null;
        String path = Environment.getExternalStorageDirectory() + "/ENCollectImage.png";
        File file = new File(path);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        bmpUri = Uri.fromFile(file);
        return bmpUri;
    }

    /**
     * Keeps only the first entry of the extra-numbers array. An empty array leaves the previous
     * value, or null, so the call chooser shows whatever the layout holds for those rows.
     */
    private void getMobileNumbersBasedOnAccountNumber(String serverResponse, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {
            try {

                Gson gson = new Gson();
                JSONArray jsonArray = new JSONArray(serverResponse);
                JSONObject jsonObject = null;
                if (jsonArray.length() > 0) {
                    jsonObject = jsonArray.getJSONObject(0);
                    getMobileNumbersResponse = gson.fromJson(jsonObject.toString(), GetMobileNumbersResponse.class);


                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (statusCode == 401) {
            // unauthorized responses are ignored here
        } else if (statusCode == 400) {
            try {
                final JSONObject jsonObject = new JSONObject(serverResponse);
                Object message = jsonObject.get("Error");
                // Removes < > [ ] ; and " from the error value. For example, ["Please try again
                // later"] becomes Please try again later.
                message = message.toString().replaceAll("[<>\\[\\];\"]", "");
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, message.toString());

            } catch (JSONException e) {
                e.printStackTrace();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ");
        }
    }

    /**
     * Builds the video-call request and, as a side effect, a new room name and link. Each call
     * uses a fresh millisecond timestamp, so the reply handler must use these fields rather than
     * rebuild them.
     */
    private String getVideoCallJson() {
        JSONObject video_call_json = new JSONObject();
        try {
            java.util.Date da = new java.util.Date();
            long timestamp = da.getTime();

            // The room name is the account number with the current epoch milliseconds appended. A
            // null account number appears as the text "null" at the front.
            dynamicrooomname = (accountNumber + (String.valueOf(timestamp)));
            linkStr = "https://video.encollect.example:9113/CConboardingprodweb/public/video-client/?roomName=" + dynamicrooomname;

            video_call_json.accumulate("AccountId", accountDetailsData.getAccountNo());
            video_call_json.accumulate("MobileNumber", accountDetailsData.getMobileNo());
            video_call_json.accumulate("emailid", accountDetailsData.geteMailId());
            video_call_json.accumulate("CustomerName", accountDetailsData.getCustomerName());
            video_call_json.accumulate("Link", linkStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return video_call_json.toString();
    }

    /**
     * Returns the id of the first WhatsApp raw contact under the given contact id. It returns null
     * when there is none and "" when the query fails, matching the checks in the sendTextMsg
     * methods.
     */
    public static String hasWhatsApp(String contactId, Context context) {
        String result = null;


        try {

            String[] projection = new String[]{ContactsContract.RawContacts._ID};

            String selection = ContactsContract.RawContacts.CONTACT_ID + " = ? AND " + ContactsContract.RawContacts.ACCOUNT_TYPE + " = ?";

            String[] selectionArgs = new String[]{contactId, "com.whatsapp"};

            Cursor cursor = context.getContentResolver().query(
                    ContactsContract.RawContacts.CONTENT_URI, projection, selection,
                    selectionArgs, null);

            if (cursor != null) {

                // Only the first row is read, because any row is enough to show the contact has a
                // WhatsApp account.
                if (cursor.moveToNext()) {
                    result = cursor.getString(0);
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return result;
    }

    /**
     * Records a WhatsApp message in the server's communication history. It does nothing while the
     * server id is blank, so it depends on autoPopulateFileds having run.
     */
    private void initCommunicationHistoryApi(String formType) {
        if (!id.trim().equals("")) {
            JSONObject communicationHistoryJson = new JSONObject();
            try {
                communicationHistoryJson.accumulate("AccountId", id);
                communicationHistoryJson.accumulate("Template", formType);
                communicationHistoryJson.accumulate("ExecutionDate", getDeviceDate());
                communicationHistoryJson.accumulate("Channel", "Whatsapp");
                communicationHistoryJson.accumulate("Status", "Sent");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendCommunicationHistory(communicationHistoryJson.toString());
        }
    }

    /**
     * Labels the call-number choices in the given dialog from the extra-numbers response and hides
     * the rows that have no number. It then makes each choice store its label as the number to
     * call and clear the other choices. Manual entry opens a second dialog limited to 10
     * characters.
     */
    private void initRadioButtonswithNumbers(final Dialog dialog) {

        final RadioButton rbManualNumber, rbRCN1, rbRCN2, rbMNFM1, rbMMN2, rbNMPN1, rbNMPN2, rbNMMN, rbMNFIR, rbMNFPN, rbMMN, rbCBPN, rbTrail;
        LinearLayout issueLY, paynimoLY, refcontLy1, refcontLy2, mailLY, mailLY1, mailLY2, nonmailLY, nonmailLY1, nonmailLY2, trailLY, creditBureauLY2;

        rbManualNumber = (RadioButton) dialog.findViewById(R.id.rbManualNumber);
        rbRCN1 = (RadioButton) dialog.findViewById(R.id.rbRCN1);
        rbRCN2 = (RadioButton) dialog.findViewById(R.id.rbRCN2);
        rbMNFM1 = (RadioButton) dialog.findViewById(R.id.rbMMN1);
        rbMMN2 = (RadioButton) dialog.findViewById(R.id.rbMMN2);
        rbNMPN1 = (RadioButton) dialog.findViewById(R.id.rbNMPN1);
        rbNMPN2 = (RadioButton) dialog.findViewById(R.id.rbNMPN2);
        rbNMMN = (RadioButton) dialog.findViewById(R.id.rbNMMN);
        rbMNFIR = (RadioButton) dialog.findViewById(R.id.rbMNFIR);
        rbMNFPN = (RadioButton) dialog.findViewById(R.id.rbMNFPN);
        rbMMN = (RadioButton) dialog.findViewById(R.id.rbMMN);
        rbCBPN = (RadioButton) dialog.findViewById(R.id.rbCBPN);
        rbTrail = (RadioButton) dialog.findViewById(R.id.rbTrail);

        issueLY = (LinearLayout) dialog.findViewById(R.id.issueLY);
        paynimoLY = (LinearLayout) dialog.findViewById(R.id.paynimoLY);
        refcontLy1 = (LinearLayout) dialog.findViewById(R.id.refcontLy1);
        refcontLy2 = (LinearLayout) dialog.findViewById(R.id.refcontLy2);
        mailLY = (LinearLayout) dialog.findViewById(R.id.mailLY);
        mailLY1 = (LinearLayout) dialog.findViewById(R.id.mailLY1);
        mailLY2 = (LinearLayout) dialog.findViewById(R.id.mailLY2);
        nonmailLY = (LinearLayout) dialog.findViewById(R.id.nonmailLY);
        nonmailLY1 = (LinearLayout) dialog.findViewById(R.id.nonmailLY1);
        nonmailLY2 = (LinearLayout) dialog.findViewById(R.id.nonmailLY2);
        trailLY = (LinearLayout) dialog.findViewById(R.id.trailLY);
        creditBureauLY2 = (LinearLayout) dialog.findViewById(R.id.creditBureauLY2);

        final EditText mobileNumberET = (EditText) dialog.findViewById(R.id.mobileNumberEditText);

        // When the response hasn't arrived, every row keeps its layout text and stays visible.
        // rbMNFPN, rbCBPN, rbTrail and rbManualNumber are never labelled here in any case.
        if (getMobileNumbersResponse != null) {
            if (getMobileNumbersResponse.getMailingmobile() != null) {

                if (!getMobileNumbersResponse.getMailingmobile().equalsIgnoreCase("")) {
                    rbMMN.setText(getMobileNumbersResponse.getMailingmobile().toString());
                } else {
                    rbMMN.setText("Currently number not available");
                    // A blank or null number hides the whole row, so its placeholder label can't
                    // be picked as a number to call.
                    mailLY.setVisibility(View.GONE);
                }
            } else {
                rbMMN.setText("Currently number not available");
                mailLY.setVisibility(View.GONE);
            }


            if (getMobileNumbersResponse.getReF1_CONTACT() != null) {

                if (!getMobileNumbersResponse.getReF1_CONTACT().equalsIgnoreCase("")) {
                    rbRCN1.setText(getMobileNumbersResponse.getReF1_CONTACT().toString());
                } else {
                    rbRCN1.setText("Currently number not available");
                    refcontLy1.setVisibility(View.GONE);
                }
            } else {
                rbRCN1.setText("Currently number not available");
                refcontLy1.setVisibility(View.GONE);
            }


            if (getMobileNumbersResponse.getReF2_CONTACT() != null) {

                if (!getMobileNumbersResponse.getReF2_CONTACT().equalsIgnoreCase("")) {
                    rbRCN2.setText(getMobileNumbersResponse.getReF2_CONTACT().toString());
                } else {
                    rbRCN2.setText("Currently number not available");
                    refcontLy2.setVisibility(View.GONE);
                }
            } else {
                rbRCN2.setText("Currently number not available");
                refcontLy2.setVisibility(View.GONE);
            }

            if (getMobileNumbersResponse.getNonmailingphonE1() != null) {

                if (!getMobileNumbersResponse.getNonmailingphonE1().equalsIgnoreCase("")) {
                    rbNMPN1.setText(getMobileNumbersResponse.getNonmailingphonE1().toString());
                } else {
                    rbNMPN1.setText("Currently number not available");
                    nonmailLY1.setVisibility(View.GONE);
                }
            } else {
                rbNMPN1.setText("Currently number not available");
                nonmailLY1.setVisibility(View.GONE);
            }

            if (getMobileNumbersResponse.getNonmailingphonE2() != null) {

                if (!getMobileNumbersResponse.getNonmailingphonE2().equalsIgnoreCase("")) {
                    rbNMPN2.setText(getMobileNumbersResponse.getNonmailingphonE2().toString());
                } else {
                    rbNMPN2.setText("Currently number not available");
                    nonmailLY2.setVisibility(View.GONE);
                }
            } else {
                rbNMPN2.setText("Currently number not available");
                nonmailLY2.setVisibility(View.GONE);
            }


            if (getMobileNumbersResponse.getNonmailingmobile() != null) {

                if (!getMobileNumbersResponse.getNonmailingmobile().equalsIgnoreCase("")) {
                    rbNMMN.setText(getMobileNumbersResponse.getNonmailingmobile().toString());
                } else {
                    rbNMMN.setText("Currently number not available");
                    nonmailLY.setVisibility(View.GONE);
                }
            } else {
                rbNMMN.setText("Currently number not available");
                nonmailLY.setVisibility(View.GONE);
            }


            if (getMobileNumbersResponse.getMailingphonE1() != null) {

                if (!getMobileNumbersResponse.getMailingphonE1().equalsIgnoreCase("")) {
                    rbMNFM1.setText(getMobileNumbersResponse.getMailingphonE1().toString());
                } else {
                    rbMNFM1.setText("Currently number not available");
                    mailLY1.setVisibility(View.GONE);
                }
            } else {
                rbMNFM1.setText("Currently number not available");
                mailLY1.setVisibility(View.GONE);
            }


            if (getMobileNumbersResponse.getMailingphonE2() != null) {

                if (!getMobileNumbersResponse.getMailingphonE2().equalsIgnoreCase("")) {
                    rbMMN2.setText(getMobileNumbersResponse.getMailingphonE2().toString());
                } else {
                    rbMMN2.setText("Currently number not available");
                    mailLY2.setVisibility(View.GONE);
                }
            } else {
                rbMMN2.setText("Currently number not available");
                mailLY2.setVisibility(View.GONE);
            }


            if (getMobileNumbersResponse.getLatestMobileNo() != null) {

                if (!getMobileNumbersResponse.getLatestMobileNo().equalsIgnoreCase("")) {
                    rbMNFIR.setText(getMobileNumbersResponse.getLatestMobileNo().toString());
                } else {
                    rbMNFIR.setText("Currently number not available");
                    issueLY.setVisibility(View.GONE);
                }
            } else {
                rbMNFIR.setText("Currently number not available");
                issueLY.setVisibility(View.GONE);
            }
        }
        // The buttons sit in separate rows, so each handler checks itself and clears all the
        // others by hand to keep one choice at a time.
        rbMMN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text becomes the number. showCallUserAlert then rejects anything
                // shorter than 10 characters, such as an unreplaced layout label.
                strMobileNumberToCall = rbMMN.getText().toString();
                rbRCN1.setChecked(false);
                rbMMN.setChecked(true);
                rbRCN1.setChecked(false);
                rbRCN2.setChecked(false);
                rbMNFM1.setChecked(false);
                rbMMN2.setChecked(false);
                rbNMPN1.setChecked(false);
                rbNMPN2.setChecked(false);
                rbNMMN.setChecked(false);
                rbMNFIR.setChecked(false);
                rbMNFPN.setChecked(false);
                rbCBPN.setChecked(false);
                rbManualNumber.setChecked(false);
                rbTrail.setChecked(false);
            }
        });

        rbRCN1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strMobileNumberToCall = rbRCN1.getText().toString();
                rbRCN1.setChecked(false);
                rbMMN.setChecked(false);
                rbRCN1.setChecked(true);
                rbRCN2.setChecked(false);
                rbMNFM1.setChecked(false);
                rbMMN2.setChecked(false);
                rbNMPN1.setChecked(false);
                rbNMPN2.setChecked(false);
                rbNMMN.setChecked(false);
                rbMNFIR.setChecked(false);
                rbMNFPN.setChecked(false);
                rbCBPN.setChecked(false);
                rbManualNumber.setChecked(false);
                rbTrail.setChecked(false);
            }
        });

        rbTrail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strMobileNumberToCall = rbTrail.getText().toString();
                rbRCN1.setChecked(false);
                rbMMN.setChecked(false);
                rbRCN1.setChecked(false);
                rbRCN2.setChecked(false);
                rbMNFM1.setChecked(false);
                rbMMN2.setChecked(false);
                rbNMPN1.setChecked(false);
                rbNMPN2.setChecked(false);
                rbNMMN.setChecked(false);
                rbMNFIR.setChecked(false);
                rbMNFPN.setChecked(false);
                rbCBPN.setChecked(false);
                rbManualNumber.setChecked(false);
                rbTrail.setChecked(true);
            }
        });
        rbRCN2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strMobileNumberToCall = rbRCN2.getText().toString();
                rbRCN1.setChecked(false);
                rbMMN.setChecked(false);
                rbRCN1.setChecked(false);
                rbRCN2.setChecked(true);
                rbMNFM1.setChecked(false);
                rbMMN2.setChecked(false);
                rbNMPN1.setChecked(false);
                rbNMPN2.setChecked(false);
                rbNMMN.setChecked(false);
                rbMNFIR.setChecked(false);
                rbMNFPN.setChecked(false);
                rbCBPN.setChecked(false);
                rbManualNumber.setChecked(false);
                rbTrail.setChecked(false);
            }
        });
        rbMNFM1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                strMobileNumberToCall = rbMNFM1.getText().toString();
                rbRCN1.setChecked(false);
                rbRCN1.setChecked(false);
                rbRCN2.setChecked(false);
                rbMNFM1.setChecked(true);
                rbMMN2.setChecked(false);
                rbMMN.setChecked(false);
                rbNMPN1.setChecked(false);
                rbNMPN2.setChecked(false);
                rbNMMN.setChecked(false);
                rbMNFIR.setChecked(false);
                rbMNFPN.setChecked(false);
                rbCBPN.setChecked(false);
                rbManualNumber.setChecked(false);
                rbTrail.setChecked(false);
            }
        });
        rbMMN2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strMobileNumberToCall = rbMMN2.getText().toString();
                rbRCN1.setChecked(false);
                rbMMN.setChecked(false);
                rbRCN1.setChecked(false);
                rbRCN2.setChecked(false);
                rbMNFM1.setChecked(false);
                rbMMN2.setChecked(true);
                rbNMPN1.setChecked(false);
                rbNMPN2.setChecked(false);
                rbNMMN.setChecked(false);
                rbMNFIR.setChecked(false);
                rbMNFPN.setChecked(false);
                rbCBPN.setChecked(false);
                rbManualNumber.setChecked(false);
                rbTrail.setChecked(false);
            }
        });
        rbNMPN1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strMobileNumberToCall = rbNMPN1.getText().toString();
                rbRCN1.setChecked(false);
                rbMMN.setChecked(false);
                rbRCN1.setChecked(false);
                rbRCN2.setChecked(false);
                rbMNFM1.setChecked(false);
                rbMMN2.setChecked(false);
                rbNMPN1.setChecked(true);
                rbNMPN2.setChecked(false);
                rbNMMN.setChecked(false);
                rbMNFIR.setChecked(false);
                rbMNFPN.setChecked(false);
                rbCBPN.setChecked(false);
                rbManualNumber.setChecked(false);
                rbTrail.setChecked(false);
            }
        });
        rbNMPN2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strMobileNumberToCall = rbNMPN2.getText().toString();
                rbRCN1.setChecked(false);
                rbMMN.setChecked(false);
                rbRCN1.setChecked(false);
                rbRCN2.setChecked(false);
                rbMNFM1.setChecked(false);
                rbMMN2.setChecked(false);
                rbNMPN1.setChecked(false);
                rbNMPN2.setChecked(true);
                rbNMMN.setChecked(false);
                rbMNFIR.setChecked(false);
                rbMNFPN.setChecked(false);
                rbCBPN.setChecked(false);
                rbManualNumber.setChecked(false);
                rbTrail.setChecked(false);
            }
        });
        rbNMMN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strMobileNumberToCall = rbNMMN.getText().toString();
                rbRCN1.setChecked(false);
                rbMMN.setChecked(false);
                rbRCN1.setChecked(false);
                rbRCN2.setChecked(false);
                rbMNFM1.setChecked(false);
                rbMMN2.setChecked(false);
                rbNMPN1.setChecked(false);
                rbNMPN2.setChecked(false);
                rbNMMN.setChecked(true);
                rbMNFIR.setChecked(false);
                rbMNFPN.setChecked(false);
                rbCBPN.setChecked(false);
                rbManualNumber.setChecked(false);
                rbTrail.setChecked(false);
            }
        });
        rbMNFIR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strMobileNumberToCall = rbMNFIR.getText().toString();
                rbRCN1.setChecked(false);
                rbMMN.setChecked(false);
                rbRCN1.setChecked(false);
                rbRCN2.setChecked(false);
                rbMNFM1.setChecked(false);
                rbMMN2.setChecked(false);
                rbNMPN1.setChecked(false);
                rbNMPN2.setChecked(false);
                rbNMMN.setChecked(false);
                rbMNFIR.setChecked(true);
                rbMNFPN.setChecked(false);
                rbCBPN.setChecked(false);
                rbManualNumber.setChecked(false);
                rbTrail.setChecked(false);
            }
        });
        rbMNFPN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strMobileNumberToCall = rbMNFPN.getText().toString();
                rbRCN1.setChecked(false);
                rbMMN.setChecked(false);
                rbRCN1.setChecked(false);
                rbRCN2.setChecked(false);
                rbMNFM1.setChecked(false);
                rbMMN2.setChecked(false);
                rbNMPN1.setChecked(false);
                rbNMPN2.setChecked(false);
                rbNMMN.setChecked(false);
                rbMNFIR.setChecked(false);
                rbMNFPN.setChecked(true);
                rbManualNumber.setChecked(false);
                rbTrail.setChecked(false);
                rbCBPN.setChecked(false);
            }
        });
        rbCBPN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                strMobileNumberToCall = rbCBPN.getText().toString();
                rbRCN1.setChecked(false);
                rbMMN.setChecked(false);
                rbRCN1.setChecked(false);
                rbRCN2.setChecked(false);
                rbMNFM1.setChecked(false);
                rbMMN2.setChecked(false);
                rbNMPN1.setChecked(false);
                rbNMPN2.setChecked(false);
                rbNMMN.setChecked(false);
                rbMNFIR.setChecked(false);
                rbMNFPN.setChecked(false);
                rbCBPN.setChecked(true);
                rbManualNumber.setChecked(false);
                rbTrail.setChecked(false);
            }
        });
        rbManualNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Choosing manual entry only marks the button. strMobileNumberToCall keeps its old
                // value until a number is confirmed with Ok.
                rbRCN1.setChecked(false);
                rbRCN1.setChecked(false);
                rbRCN2.setChecked(false);
                rbMNFM1.setChecked(false);
                rbMMN2.setChecked(false);
                rbNMPN1.setChecked(false);
                rbNMPN2.setChecked(false);
                rbNMMN.setChecked(false);
                rbMNFIR.setChecked(false);
                rbMNFPN.setChecked(false);
                rbCBPN.setChecked(false);
                rbManualNumber.setChecked(true);
                rbTrail.setChecked(false);
                rbMMN.setChecked(false);
                AlertDialog.Builder builder = new AlertDialog.Builder(AccountDetailsActivity.this);

                final EditText numberEditText = new EditText(AccountDetailsActivity.this);
                // The length filter caps input at 10 characters. Together with the "< 10" check
                // below, only exactly 10 characters is accepted.
                numberEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                builder.setTitle("Enter Number To Be Dialled");
                builder.setView(numberEditText);

                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Editable mobileNumber = numberEditText.getText();
                        // Empty input shows "Please enter mobile number" and focuses the dialog's
                        // mobile field. Nothing is stored.
                        if (mobileNumber != null && !mobileNumber.toString().equals("")) {
                            if (mobileNumber.length() > 0) {
                                // For example, typing "12345" fails this check, shows the 10-digit
                                // alert and leaves the previous number in place.
                                if (mobileNumber.length() < 10) {
                                    CommonHelper.showCustomAlert(AccountDetailsActivity.this, getLayoutInflater(), "Enter number to be called",
                                            "Please enter only numeric values of 10 digit");
                                    CommonHelper.focusEditText(numberEditText);
                                } else {
                                    rbManualNumber.setText(mobileNumber);
                                    strMobileNumberToCall = rbManualNumber.getText().toString();
                                    rbManualNumber.setChecked(true);
                                    // A confirmed manual number suppresses the dialler-wait toast
                                    // after the feedback post.
                                    isManualEntry = true;
                                    dialog.dismiss();
                                }
                            } else {
                                rbManualNumber.setText(mobileNumber);
                                strMobileNumberToCall = rbManualNumber.getText().toString();
                                isManualEntry = false;
                            }
                        } else {
                            CommonHelper.showCustomAlert(AccountDetailsActivity.this, getLayoutInflater(), "Calling Number",
                                    "Please enter mobile number");
                            CommonHelper.focusEditText(mobileNumberET);
                        }
                    }
                });

                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        rbRCN1.setChecked(false);
                        rbRCN1.setChecked(false);
                        rbRCN2.setChecked(false);
                        rbMNFM1.setChecked(false);
                        rbMMN2.setChecked(false);
                        rbNMPN1.setChecked(false);
                        rbNMPN2.setChecked(false);
                        rbNMMN.setChecked(false);
                        rbMNFIR.setChecked(false);
                        rbMNFPN.setChecked(false);
                        rbCBPN.setChecked(false);
                        rbMMN.setChecked(false);
                        rbManualNumber.setChecked(false);
                        // Cancel clears every choice except rbTrail and forgets the number, so
                        // pressing Call next reports "Phone number not added".
                        strMobileNumberToCall = "";
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });


    }

    // function to initialize all the views in the activity
    private void initializeAllViews() {

        // Binds the views of account_details_main to fields. It must run before clickListener and
        // before any populate method, since those use the fields directly.
        myBankLogo = (ImageView) findViewById(R.id.mybanklogo);
        AppUtils.loadBankLogo(myBankLogo, this);


        viewLastThreePaymentBtn = (Button) findViewById(R.id.viewlastthreepaymentbtn);
        viewLastThreeFeedbackBtn = (Button) findViewById(R.id.viewlastthreefeedbackbtn);
        viewlastThreebuttons = (Button) findViewById(R.id.viewlastthreenotesbtnaccntdetails);
        issueReceiptBtn = (Button) findViewById(R.id.issueReceiptAccountbtn);
        logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
        backBtn = (Button) findViewById(R.id.backbutton);
        homeBtn = (Button) findViewById(R.id.homebutton);
        nextBtn = (Button) findViewById(R.id.nextbtn);
        saveBtn = (Button) findViewById(R.id.savebtn);
        resetBtn = (Button) findViewById(R.id.resetbtn);
        locationBtn = (ImageView) findViewById(R.id.locationbtn);
        nameAccDeatilsTextView = (EditText) findViewById(R.id.nameAccDeatilsTextView);
        accountAccDeatilsTextView = (EditText) findViewById(R.id.accountAccDeatilsTextView);
        productAccDeatilsTextView = (EditText) findViewById(R.id.productAccDeatilsTextView);
        mobileAccDeatilsTextView = (EditText) findViewById(R.id.mobileAccDeatilsTextView);
        alternateMobileAccDeatilsTextView = (EditText) findViewById(R.id.alternatemobileAccDeatilsTextView);
        officeMobileAccDeatilsTextView = (EditText) findViewById(R.id.officemobileAccDeatilsTextView);
        monthAccDeatilsTextView = (EditText) findViewById(R.id.monthAccDeatilsTextView);
        currentAccDeatilsTextView = (EditText) findViewById(R.id.currentAccDeatilsTextView);
        pptAccDeatilsTextView = (EditText) findViewById(R.id.pptAccDeatilsTextView);
        emiAccDeatilsTextView = (EditText) findViewById(R.id.emiAccDeatilsTextView);
        posAccDeatilsTextView = (EditText) findViewById(R.id.posAccDeatilsTextView);
        tosAccDeatilsTextView = (EditText) findViewById(R.id.tosAccDeatilsTextView);
        areaAccDeatilsTextView = (EditText) findViewById(R.id.areaAccDeatilsTextView);
        addressAccDeatilsTextView = (EditText) findViewById(R.id.addressAccDeatilsTextView);
        alternateAddressAccDeatilsTextView = (EditText) findViewById(R.id.alternateaddressAccDeatilsTextView);
        officeAddressAccDeatilsTextView = (EditText) findViewById(R.id.officeaddressAccDeatilsTextView);
        cityAccDeatilsTextView = (EditText) findViewById(R.id.cityAccDeatilsTextView);
        stateAccDetailsTextView = (EditText) findViewById(R.id.stateAccDetailsTextView);
        updateFeedback = (Button) findViewById(R.id.updateFeedbackAccountbtn);
        settlementStausEditText = (EditText) findViewById(R.id.settlementstatusET);
        creditBureauDetails = (Button) findViewById(R.id.creditBureauDetails);

        centreID = (EditText) findViewById(R.id.centreID);
        groupID = (EditText) findViewById(R.id.groupID);
        centreName = (EditText) findViewById(R.id.centreName);
        groupName = (EditText) findViewById(R.id.groupName);

        // Next, save and reset are only dimmed. No listener is attached to them in this class.
        nextBtn.setAlpha(0.5f);
        saveBtn.setAlpha(0.5f);
        resetBtn.setAlpha(0.5f);

        sendPaymentLinkBtn = (Button) findViewById(R.id.sendPaymentLink);
        btnSendMessage = (Button) findViewById(R.id.sendMessage);
        iv_call_contact = (ImageView) findViewById(R.id.iv_call_contact);
        videoCall = (Button) findViewById(R.id.videoCall);

        // Sets the toolbar title, and the toolbar back icon behaves like the back key.
        CustomTextView tv = (CustomTextView) findViewById(R.id.toolbarText);
        tv.setText(getString(R.string.Accountdetail));
        ImageView backIcon = (ImageView) findViewById(R.id.back);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    /**
     * True when accountNumber matches the account number of any allocated entry. A null or empty
     * list gives false.
     */
    private boolean isAccountNumberAvailable(List<AccountAllocated> accountList) {
        boolean isAvailable = false;
        ArrayList<String> accntNoList = new ArrayList<String>();
        if (accountList != null && accountList.size() > 0) {
            for (AccountAllocated obj : accountList) {
                accntNoList.add(obj.getAccountNo());
            }
            if (accntNoList.contains(accountNumber)) {
                isAvailable = true;
            }
        }
        return isAvailable;
    }

    /**
     * Parses the last-three feedback reply. A non-empty list opens the viewer screen; an empty one
     * shows an alert. Parse errors are dropped without any message.
     */
    private void lastThreeFeedbackDetailsData(String serverResponse) {
        try {
            feedbackList = EcollectHelper.getLastThreeFeedBackDetails(serverResponse);
            if (feedbackList.size() > 0) {
                sendFeedBackListToActivity();
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Last three Feedback not found.");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Maps each array element to NotesPojo with Gson, then opens the notes viewer with the list,
     * or alerts when the list is empty. A body that isn't an array ends silently in the catch.
     */
    private void lastThreeNotesDetailsData(String serverResponse) {
        try {
            JSONArray jArray = new JSONArray(serverResponse);
            NotesPojo pojoNote = new NotesPojo();
            ArrayList<NotesPojo> jArrayList = new ArrayList<NotesPojo>();
            Gson gson = new Gson();

            for (int i = 0; i < jArray.length(); i++) {
                pojoNote = gson.fromJson(jArray.getJSONObject(i).toString(), NotesPojo.class);
                jArrayList.add(pojoNote);
            }
            if (jArrayList.size() > 0) {
                Intent i = new Intent(AccountDetailsActivity.this,
                        ViewLastThreeNotes.class);
                i.putExtra("updateFeedback", "AccountDetailsActivity");
                i.putExtra("AccountNumber", accountNumber);
                i.putExtra("notesResultsList", jArrayList);
                startActivity(i);
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "AccountDetailsActivity", "Last three Notes not found.");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Same flow as the feedback reply, but for payments: a non-empty list opens the payment viewer
     * screen.
     */
    private void lastThreePaymentDetailsData(String serverResponse) {

        try {
            paymentList = EcollectHelper.getLastThreePaymentDetails(serverResponse);
            if (paymentList.size() > 0) {
                sendPaymentListToActivity();
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Last three Payment not found.");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles the reply to a feedback post, from sendFeedBack or sendFeedBackManual. A success
     * shows the dialler-wait toast unless the number was typed by hand, and a 401 is ignored.
     */
    private void processUpdatefeedbackResponse(String serverResponse, int statusCode) {
        if (statusCode == 0) {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "AccountDetailsActivity", "Couldn't establish internet connection.");
        } else if (statusCode == 200 || statusCode == 201) {

            if (!isManualEntry) {
                Toast.makeText(getApplicationContext(), "Please wait for an incoming call from the dialler on your registered mobile number.",
                        Toast.LENGTH_LONG).show();
            }

        } else if (statusCode == 400) {
            try {
                final JSONObject jsonObject = new JSONObject(serverResponse);
                Object message = jsonObject.get("Error");
                // The "Error" value is cleaned the same way as in
                // getMobileNumbersBasedOnAccountNumber before it is shown.
                message = message.toString().replaceAll("[<>\\[\\];\"]", "");
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "AccountDetailsActivity", message.toString());

            } catch (JSONException e) {
                e.printStackTrace();
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "AccountDetailsActivity", "Access Denied. Un-Authorized user.");
            }


        } else if (statusCode == 401) {
            // unauthorized responses are ignored here
        } else {
            // For other status codes, a non-empty body must be JSON with a "message" key for an
            // alert to appear. A parse failure is only logged.
            try {
                if (!serverResponse.equals("")) {
                    JSONObject jsonObject = new JSONObject(serverResponse);
                    String message = jsonObject.getString("message");
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "AccountDetailsActivity", message);
                } else {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "AccountDetailsActivity", ERROR_MESS + statusCode + " Unknown Error. Contact Administrator. ");
                }

            } catch (JSONException e) {

                e.printStackTrace();
            }
        }
    }

    private void sendCommunicationHistory(String jsonObject) {
        ServerAPIWrapper.communicationHistory(AccountDetailsActivity.this, jsonObject);
    }

    /**
     * Posts an automatic feedback for a server-arranged call, disposition "OTHERS", with the
     * call's reference id in the remarks. It reads accountDetailsData, so the account must already
     * be loaded. The post is skipped while offline.
     */
    @SuppressLint("SimpleDateFormat")
    private void sendFeedBack(String reqId) {
        UpdateFeedback undFeedback = new UpdateFeedback();
        undFeedback.setCity("");
        undFeedback.setCustomerMet("No");
        // Unlike sendFeedBackManual, no disposition group is set, and the contact number is the
        // account's own mobile rather than the number picked in the dialog.
        undFeedback.setDispositionCode("OTHERS");
        java.util.Date now = new java.util.Date();
        try {
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
            String deviceDate = myFormat.format(now);
            undFeedback.setDispositionDate(deviceDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        undFeedback.setIsReallocationRequest(false);
        undFeedback.setNewAddress("");
        undFeedback.setNewArea("");
        undFeedback.setNewContactNo(accountDetailsData.getMobileNo());
        undFeedback.setPtpDate("");
        undFeedback.setPtpAmount(accountDetailsData.getPtpAmount());
        undFeedback.setRemarks("Reference id to the call " + reqId);
        undFeedback.setAccountNo(accountDetailsData.getAccountNo());
        undFeedback.setLongitude("");
        undFeedback.setLatitude("");
        Gson gson = new Gson();
        String json = null;
        try {
            json = gson.toJson(undFeedback);
        } catch (Exception e) {
        }
        // Offline means nothing is posted and nothing is shown; the feedback is not queued for
        // later.
        if (CommonHelper.isOnline(AccountDetailsActivity.this)) {
            if (json != null && !json.equals("")) {
                ServerAPIWrapper.postFeedback(AccountDetailsActivity.this, json);
            }
        }
    }

    /**
     * Opens the feedback viewer with the parsed list as a parcelable extra, so it needs
     * feedbackList to be set first.
     */
    private void sendFeedBackListToActivity() {
        Intent intent = new Intent(AccountDetailsActivity.this,
                ViewLastThreeFeedBackActivity.class);
        intent.putExtra("updateFeedback", "AccountDetailsActivity");
        intent.putExtra("AccountNumber", accountNumber);
        intent.putParcelableArrayListExtra("feedbackResultsList", feedbackList);
        startActivity(intent);
    }

    /**
     * Posts a "Call attempted" feedback with disposition and group "CA" for whichever number the
     * agent picked. It runs each time Send is pressed in the channel dialog.
     */
    private void sendFeedBackManual() {
        UpdateFeedback undFeedback = new UpdateFeedback();
        undFeedback.setCity("");
        undFeedback.setCustomerMet("No");
        undFeedback.setDispositionCode("CA");
        undFeedback.setDispositionGroup("CA");
        java.util.Date now = new java.util.Date();
        try {
            SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd");
            String deviceDate = myFormat.format(now);
            undFeedback.setDispositionDate(deviceDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        undFeedback.setIsReallocationRequest(false);
        undFeedback.setNewAddress("");
        undFeedback.setNewArea("");
        // This is the picked number from the call dialog, which may differ from the account's
        // stored mobile.
        undFeedback.setNewContactNo(strMobileNumberToCall);
        undFeedback.setPtpDate("");
        undFeedback.setPtpAmount(accountDetailsData.getPtpAmount());
        undFeedback.setRemarks("Call attempted");
        undFeedback.setAccountNo(accountDetailsData.getAccountNo());
        undFeedback.setLongitude("");
        undFeedback.setLatitude("");
        Gson gson = new Gson();
        String json = null;
        try {
            json = gson.toJson(undFeedback);
        } catch (Exception e) {
        }
        if (CommonHelper.isOnline(AccountDetailsActivity.this)) {
            if (json != null && !json.equals("")) {
                ServerAPIWrapper.postFeedback(AccountDetailsActivity.this, json);
            }
        }
    }

    /**
     * Saves the bitmap to a file and shares it to WhatsApp as a PNG, aiming it at the given number
     * through the "jid" extra. A missing file or a failed start shows a message instead.
     */
    private void sendImageUsingWhatsApp(Bitmap bmp, String mobile) {
        Uri uri = getLocalBitmapUri(bmp);
        if (uri != null) {
            try {
                Intent share = new Intent(Intent.ACTION_MAIN);
                share.setAction(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/png");
                // stripSeparators keeps only the digits and dialable characters. For example, "12
                // 34-56" becomes "123456" before the WhatsApp suffix is added.
                mobile = PhoneNumberUtils.stripSeparators(mobile);
                share.putExtra("jid", mobile + "@s.whatsapp.net");
                share.setPackage("com.whatsapp");
                startActivity(share);
            } catch (Exception e) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "AccountDetailsActivity",
                        "WhatsApp not Installed/Error while sending message");
            }

        } else {
            Toast.makeText(AccountDetailsActivity.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }

    }

    private void sendMessageFromServer(String jsonString) {
        ServerAPIWrapper.sendMessage(AccountDetailsActivity.this, jsonString);
    }

    /**
     * Posts the payment-link body only when online. The reply is shown by the SEND_PAYMENT_LINK
     * branch of onTaskCompleted.
     */
    private void sendPaymentLink(String json) {
        if (CommonHelper.isOnline(AccountDetailsActivity.this)) {
            try {
                ServerAPIWrapper.postPaymentLink(AccountDetailsActivity.this, json);
            } catch (Exception e) {
            }
        } else {
            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME,
                    "Need internet connection to complete this action.");
        }
    }

    /**
     * Opens the payment viewer with the parsed payment list. paymentList must already hold the
     * reply.
     */
    private void sendPaymentListToActivity() {
        Intent intent = new Intent(AccountDetailsActivity.this,
                ViewLastThreePaymentActivity.class);
        intent.putExtra("updateFeedback", "AccountDetailsActivity");
        intent.putExtra("AccountNumber", accountNumber);
        intent.putParcelableArrayListExtra("paymentResultsList", paymentList);
        startActivity(intent);
    }

    /**
     * Opens the dialog for choosing which customer number to call. The argument is not read; the
     * choice comes from strMobileNumberToCall, set by the radio buttons.
     */
    private void showCallUserAlert(final String secondUserNumber) {
        // custom dialog
        final Dialog dialog = new Dialog(AccountDetailsActivity.this, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_call_user);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The radio buttons must be labelled and wired before the dialog is shown, so their labels
        // and visibility are correct when it opens.
        initRadioButtonswithNumbers(dialog);
        final RadioGroup rgCall = (RadioGroup) dialog.findViewById(R.id.rgCall);

        Button btnCall = (Button) dialog.findViewById(R.id.btnCall);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty shows "Phone number not added". Ten or more characters close this dialog
                // and open the channel chooser. Anything shorter stays here with "Please Enter
                // valid phone number".
                if (strMobileNumberToCall.equalsIgnoreCase("")) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Phone number not added");
                } else if (strMobileNumberToCall.length() >= 10) {
                    dialog.dismiss();
                    callMobileFeature(strMobileNumberToCall);
                } else if (strMobileNumberToCall.length() < 10) {
                    CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Please Enter valid phone number");
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Lets the agent send one of two templates by SMS through the server, or by WhatsApp as text
     * drawn onto an image. Both routes need the server id set by autoPopulateFileds.
     */
    private void showSendMessageAlert() {
        // custom dialog
        final Dialog dialog = new Dialog(AccountDetailsActivity.this, R.style.DialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCancelable(true);
        dialog.setContentView(R.layout.layout_send_message);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btnSend = (Button) dialog.findViewById(R.id.btnSend);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        final RadioButton rbText = (RadioButton) dialog.findViewById(R.id.rbText);
        final RadioButton rbWhatsApp = (RadioButton) dialog.findViewById(R.id.rbWhatApp);
        final Spinner spTemplate = (Spinner) dialog.findViewById(R.id.spPaymentTemplate);

        final ArrayList<String> templateList = new ArrayList<String>();
        templateList.add("Online payment link");
        templateList.add("Appointment reminder");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, templateList);
        // setDropDownViewResource is called twice; the second call replaces the first, so the
        // platform dropdown layout is the one used.
        dataAdapter.setDropDownViewResource(R.layout.emptylayout);
        // Drop down layout style - list view with radio button
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spTemplate.setAdapter(dataAdapter);

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog closes before any check. When the PTP date is missing, the agent sees
                // the alert and has to reopen the dialog.
                dialog.dismiss();

                // If both options are somehow checked, nothing is sent.
                if (rbText.isChecked() && rbWhatsApp.isChecked()) {
                } else {
                    if (!id.equals("")) {
                        if (rbText.isChecked()) {
                            JSONObject sendmessagejson = new JSONObject();

                            try {
                                sendmessagejson.accumulate("AccountId", id);
                                // Only the payment-link template sets isSMS, so only that template
                                // shows a success toast when the server reply arrives.
                                if (spTemplate.getSelectedItem().toString().equals("Online payment link")) {
                                    isSMS = true;
                                } else if (spTemplate.getSelectedItem().toString().equals("Appointment reminder")) {
                                    isSMS = false;
                                }
                                sendmessagejson.accumulate("Template", spTemplate.getSelectedItem()
                                        .toString());

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            sendMessageFromServer(sendmessagejson.toString());
                        } else if (rbWhatsApp.isChecked()) {
                            // The WhatsApp route sends nothing while the account's mobile is null.
                            // Its text is trimmed before use.
                            String formName = spTemplate.getSelectedItem().toString();
                            String message = "";
                            String phoneNumber = "";
                            if (accountDetailsData != null) {
                                if (accountDetailsData.getMobileNo() != null) {
                                    phoneNumber = accountDetailsData.getMobileNo().trim();
                                    if (formName.equalsIgnoreCase("Online payment link")) {
                                        message = "Dear customer,\n\nYou can directly visit us on link http://203.0.113.10/web/#/onlinepay/payment "
                                                + "and make direct payment to your account.\n\nThanks,\nENCollect Team";
                                    } else if (formName.equalsIgnoreCase("Appointment reminder")) {
                                        if (accountDetailsData.getPtpDate() != null) {
                                            if (!accountDetailsData.getPtpDate().trim().equals("")) {
                                                String blankSpaceDate = accountDetailsData.getPtpDate();
                                                try {

                                                    // If the date conversion fails, the raw PTP date
                                                    // text is used in the reminder instead.
                                                    blankSpaceDate = IssueReceiptHelper.converDateForWhatsapp(accountDetailsData.getPtpDate());
                                                } catch (Exception e) {
                                                }
                                                message = HelperUtils.concatThreeStrings("Dear customer,\n\nWe will re-visit you on ",
                                                        blankSpaceDate, " as you have promised to pay on this date. "
                                                                + "Please keep the amount handy.\n\nThanks,\nENCollect Team");
                                            } else {
                                                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                                        FEATURENAME, "Ptp Date not available");
                                                return;
                                            }
                                        } else {
                                            CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(),
                                                    FEATURENAME, "Ptp Date not available");
                                            return;
                                        }

                                    } else
                                        return;

                                    // History is recorded before the share starts, so a history
                                    // entry exists even if WhatsApp later fails to open.
                                    initCommunicationHistoryApi(formName);
                                    sendMessageToWhatsAppDirectly(message, phoneNumber);
                                }
                            }
                        }
                    }

                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    /**
     * Checks the payment-link inputs: the mobile is at least 10 characters and doesn't start with
     * 0, the email passes EmailValidationHelper, and the amount is present and greater than zero.
     * An empty or zero amount fails without any message.
     */
    private boolean validateOTP(final EditText mobile, final EditText emailid, final EditText amount) {

        String mobileNumber = mobile.getText().toString();

        boolean isvalid = true;
        // For example, "0123456789" is rejected for its leading 0, and "12345" is rejected as too
        // short. Both show the "valid Mobile Number" toast.
        if (mobileNumber.equalsIgnoreCase("")) {
            Toast.makeText(AccountDetailsActivity.this, "Please Enter Mobile Number", Toast.LENGTH_LONG).show();
            return isvalid = false;
        } else if (mobileNumber.length() >= 10 && !(mobileNumber.startsWith("0"))) {

        } else {
            Toast.makeText(AccountDetailsActivity.this, "Please Enter valid Mobile Number", Toast.LENGTH_LONG).show();
            return isvalid = false;
        }

        if (!EmailValidationHelper.isValidEmail(emailid.getText().toString())) {
            CommonHelper.showCustomAlert(AccountDetailsActivity.this, getLayoutInflater(), FEATURENAME, "Please enter valid Email Id");
            return isvalid = false;

        }


        if (amount.getText().toString().isEmpty()) {
            isvalid = false;
            return isvalid;
        }
        if (Double.parseDouble(amount.getText().toString()) <= 0) {
            isvalid = false;
        }

        return isvalid;
    }

    /**
     * Reloads the stored profile into the shared HomeFragment.profileDetails, which ivCall and the
     * server-arranged call read, then collects the role codes. It must run before any of those
     * read the profile.
     */
    private void welcomeUserNameSet() {
        Gson gson = new Gson();
        try {
            SharedPreferences pref = getSharedPreferences("ProfileDetails", MODE_PRIVATE);
            String json = pref.getString("profileDetails", "");
            // A parse failure is dropped and the previous profile is kept. The role loop below
            // runs outside the try and uses whatever profile is in place.
            HomeFragment.profileDetails = gson.fromJson(json, ProfileDetails.class);

        } catch (Exception e) {
        }

        roleIds = new ArrayList<String>();
        List<ResponsibilityInfos> responsibilityIds = HomeFragment.profileDetails.getResponsibilityInfos();
        for (ResponsibilityInfos roleCode : responsibilityIds) {
            roleIds.add(roleCode.getRole());
        }

    }

    /**
     * Opens WhatsApp's voice-call action for a contacts Data row id from getID. Failures are only
     * logged.
     */
    private void whatsappAudioCall(long uri_id) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("content://com.android.contacts/data/" + uri_id), "vnd.android.cursor.item/vnd.com.whatsapp.voip.call");
            intent.setPackage("com.whatsapp");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens WhatsApp's video-call action for a Data row id from getIDVideo. This method has no
     * catch, so a failure goes to the caller's try.
     */
    private void whatsappVideoCall(long uri_id) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse("content://com.android.contacts/data/" + uri_id), "vnd.android.cursor.item/vnd.com.whatsapp.video.call");
        intent.setPackage("com.whatsapp");
        startActivity(intent);
    }

    /**
     * Calls through WhatsApp video when a synced contact row exists. Otherwise it falls back to
     * sendTextMsgOnWhatsAppVideo, which may add the contact first.
     */
    public void callWhatsappVideoCall(String phone_no) {
        long uri_id;
        try {
            uri_id = getIDVideo(phone_no);
            if (uri_id != -1) {
                whatsappVideoCall(uri_id);
            } else {
                sendTextMsgOnWhatsAppVideo(phone_no);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like callWhatsappVideoCall, but without the fallback. A missing row only asks the agent to
     * sync contacts, which keeps the text-then-call path from looping back into itself.
     */
    public void callWhatsappVideoCallOnly(String phone_no) {
        long uri_id;
        try {
            uri_id = getIDVideo(phone_no);
            if (uri_id != -1) {
                whatsappVideoCall(uri_id);
            } else {

                Toast.makeText(this, "Please Sync the Whatsapp added contacts", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls through WhatsApp voice when a synced contact row exists, and otherwise takes the
     * text-then-call path.
     */
    public void callWhatsappVoiceCall(String phone_no) {
        long uri_id;
        try {
            uri_id = getID(phone_no);
            if (uri_id != -1) {
                whatsappAudioCall(uri_id);
            } else {
                sendTextMsgOnWhatsApp(phone_no);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Has no fallback, which ends the chain started by sendTextMsgOnWhatsApp when the contact row
     * is still missing.
     */
    public void callWhatsappVoiceCallOnly(String phone_no) {
        long uri_id;
        try {
            uri_id = getID(phone_no);
            if (uri_id != -1) {
                whatsappAudioCall(uri_id);
            } else {
                Toast.makeText(this, "Please Sync the Whatsapp added contacts", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws wrapped text onto a copy of a drawable and returns it. The result is also written to
     * the same PNG file that getLocalBitmapUri later writes again.
     */
    public Bitmap createBitmapFromText(Context context, int resId, String mText) {
        Resources resources = context.getResources();
        float scale = resources.getDisplayMetrics().density;
        Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);

        android.graphics.Bitmap.Config bitmapConfig = bitmap.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = android.graphics.Bitmap.Config.ARGB_8888;
        }

        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bitmap = bitmap.copy(bitmapConfig, true);

        // The text size and margins scale with screen density. At density 2.0 the text is 28 px
        // tall, and the side margin allowance is 32 px.
        Canvas canvas = new Canvas(bitmap);
        // new antialised Paint
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color - #3D3D3D
        paint.setColor(Color.rgb(61, 61, 61));
        // text size in pixels
        paint.setTextSize((int) (14 * scale));
        // text shadow
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);


        // draw text to the Canvas center
        int mTextWidth = canvas.getWidth();
        int mTextHeight = canvas.getHeight();

        // For example, a 720 px wide bitmap at density 2.0 gives a 688 px text width, so lines
        // wrap at 688 px.
        mTextWidth = mTextWidth - (int) (16 * scale);

        StaticLayout mTextLayout = new StaticLayout(mText, paint, mTextWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);


        // calculate x and y position where to draw text
        int bounds = mTextLayout.getHeight();

        mTextHeight = bounds;
        // Continuing the example, x = (720 − 688) / 2 = 16. The subtraction and halving are done
        // in integers before conversion to float. When the text is taller than the bitmap, y is
        // negative and the text starts above the top edge.
        float x = ((bitmap.getWidth() - mTextWidth)) / 2;
        float y = ((bitmap.getHeight() - mTextHeight)) / 2;

        canvas.save();
        canvas.translate(x, y);
        mTextLayout.draw(canvas);

        canvas.restore();

        // This write uses quality 100 and the same fixed path as the share step. Only the later
        // write from getLocalBitmapUri is what gets shared.
        String path = Environment.getExternalStorageDirectory() + "/ENCollectImage.png";
        try {
            File imageFile = new File(path);
            FileOutputStream fout = null;
            fout = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fout);
            fout.flush();
            fout.close();
        } catch (Exception e) {
            e.printStackTrace();
        }


        return bitmap;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Calls finish() after the default back handling; the hardware back key and the toolbar back
     * icon both come through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Sets up the screen, analytics, screenshot blocking and the exit handler. It then reads the
     * intent extras, builds views, loads the profile and wires listeners in that order, and starts
     * the account fetch when a number was passed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be applied before super.onCreate and setContentView, or the layout is
        // inflated with the default theme.
        int theme = AppUtils.getTheme(this);
        setTheme(theme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_details_main);

        // Registers this instance as the helper's current activity in a shared static field.
        EcollectHelper.currentActivityName = this;

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        //----------------FA-----------------------
        ApplicationHelper.mFirebaseAnalytics = FirebaseAnalytics.getInstance(AccountDetailsActivity.this);
        ApplicationHelper.mFirebaseAnalytics.setCurrentScreen(this, FEATURENAME, null);


        //FLAG_SECURE disables screenshot capability
        if (EcollectConstants.SCREENSHOT_DISABLE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // Posting a message with what == 0 to this handler finishes the activity; any other
        // message is ignored.
        exitHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    AccountDetailsActivity.this.finish();
                }
            }
        };
        Bundle extras = getIntent().getExtras();

        // With no extras, getString on a null Bundle throws here. The catch leaves accountNumber
        // null, so the fetch below is skipped.
        try {
            accountNumber = extras.getString("accountNumber");
            fromTodaysPTPActivity = extras.getString("fromTodaysPtp");
            accountDetails = (SearchAccountDetails) extras.getSerializable("accountDetails");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The order matters: views before listeners, and the profile before ivCall reads the
        // agent's number.
        initializeAllViews();
        welcomeUserNameSet();
        clickListener();

        if (accountNumber != null) {
            try {
                getAccountDetailsFromServer(accountNumber);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // These three actions are hidden after their listeners are attached, so they can't be
        // reached on this screen until made visible.
        btnSendMessage.setVisibility(View.GONE);
        creditBureauDetails.setVisibility(View.GONE);
        sendPaymentLinkBtn.setVisibility(View.GONE);
    }

    /**
     * Back is sent to onBackPressed, and true stops the default key handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else
            return (super.onKeyDown(keyCode, event));
    }

    /**
     * Pause and resume each start a different shared counter from EcollectHelper. This class never
     * stops either of them.
     */
    @Override
    public void onPause() {
        super.onPause();
        EcollectHelper.ONPAUSE_COUNTER.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        EcollectHelper.COUNTER_CLASS.start();
    }

    @Override
    public void onStop() {

        super.onStop();

    }

    /**
     * Routes each server reply by URL. Most branches use contains, so the first constant found in
     * the URL wins and the branch order matters. SEND_MESSAGE and COMMUNICATION_HISTORY need an
     * exact match, and UPDATE_FEEDBACK_URL an exact match ignoring case. A status of 0 means no
     * connection.
     */
    @Override
    public void onTaskCompleted(String requestedURL, String serverResponse, int taskCompletionStatus) {
        // This branch fills the screen from raw JSON through accountDetailsDataPopulate. Replies
        // matching GETACCOUNTDETAILS go to the Gson-based handler instead.
        if (requestedURL.contains(EcollectConstants.ACCOUNT_DETAILS_ON_ACCOUNTNO)) {
            if (taskCompletionStatus == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
            } else if (taskCompletionStatus == 200 || taskCompletionStatus == 201) {
                accountDetailsDataPopulate(serverResponse);
            } else if (taskCompletionStatus == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + taskCompletionStatus + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestedURL.contains(E2EConstants.SEND_VIDEO_CALL_SMS)) {
            if (taskCompletionStatus == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "AccountDetailsActivity", HelperUtils.concatStringIntString("", taskCompletionStatus, "Couldn't establish internet connection."));
            } else if (taskCompletionStatus == 200 || taskCompletionStatus == 201) {
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
                java.util.Date now = new java.util.Date();
                Bundle bundle = new Bundle();
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "10090");
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Entiger Video Call");
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, HelperUtils.newStringBuilder("triggered on").append(dateFormat.format(now)).toString());
                ApplicationHelper.mFirebaseAnalytics.logEvent("entiger_video_call", bundle);

                // Opens the video screen with the room name and link stored by getVideoCallJson.
                // Those fields belong to the most recent request that was sent.
                Intent i = new Intent(AccountDetailsActivity.this, VideoActivity.class);

                Bundle b = new Bundle();
                b.putString("link", linkStr);
                b.putString("leadid", dynamicrooomname);
                b.putString("accountNumber", accountNumber);
                i.putExtras(b);
                startActivity(i);


                CommonHelper.showCustomAlertSuccess(getApplicationContext(), getLayoutInflater(), " ", "  SMS and Email sent successfully ");
            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "AccountDetailsActivity", HelperUtils.concatStringIntString("", taskCompletionStatus, " Unknown Error. Contact Administrator. "));
            }
        } else if (requestedURL.contains(EcollectConstants.VIEW_LAST_THREE_FEEDBACK)) {
            if (taskCompletionStatus == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
            } else if (taskCompletionStatus == 200 || taskCompletionStatus == 201) {
                lastThreeFeedbackDetailsData(serverResponse);
            } else if (taskCompletionStatus == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + taskCompletionStatus + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestedURL.contains(EcollectConstants.VIEW_LAST_THREE_PAYMENT)) {
            if (taskCompletionStatus == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
            } else if (taskCompletionStatus == 200 || taskCompletionStatus == 201) {
                lastThreePaymentDetailsData(serverResponse);
            } else if (taskCompletionStatus == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + taskCompletionStatus + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestedURL.contains(EcollectConstants.VIEW_LAST_THREE_NOTES)) {
            if (taskCompletionStatus == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
            } else if (taskCompletionStatus == 200 || taskCompletionStatus == 201) {
                lastThreeNotesDetailsData(serverResponse);
            } else if (taskCompletionStatus == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");

            } else if (taskCompletionStatus == 400) {
                try {
                    // This exact error body on a 400 is reported as "No Records found!". Any other
                    // 400 body gets the generic error.
                    if (serverResponse.contains("{\"Error\":[\"Please try again later\"]}")) {
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "AccountDetailsActivity", "No Records found!");
                    } else
                        CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), "AccountDetailsActivity", ERROR_MESS + taskCompletionStatus + " Unknown Error. Contact Administrator. ");

                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + taskCompletionStatus + " Unknown Error. Contact Administrator. ");
            }
        } else if (requestedURL.equals(EcollectConstants.SEND_MESSAGE)) {
            // The SMS reply shows a toast only for the payment-link template, whatever the status.
            // Every other case is silent.
            if (isSMS) {
                Toast.makeText(AccountDetailsActivity.this, "SMS sent successfully", Toast.LENGTH_SHORT).show();
                isSMS = false;
            }

        } else if (requestedURL.contains(EcollectConstants.IVR_PATCH_CALL)) {
            getConferenceCallDetails(serverResponse, taskCompletionStatus);
        } else if (requestedURL.contains(EcollectConstants.EXTRA_NUMBERS)) {
            getMobileNumbersBasedOnAccountNumber(serverResponse, taskCompletionStatus);
        } else if (requestedURL.equalsIgnoreCase(EcollectConstants.UPDATE_FEEDBACK_URL)) {
            processUpdatefeedbackResponse(serverResponse, taskCompletionStatus);
        } else if (requestedURL.equals(EcollectConstants.COMMUNICATION_HISTORY)) {
            // The toast appears for any status, since the status is not checked here.
            Toast.makeText(AccountDetailsActivity.this, "Message added to History", Toast.LENGTH_SHORT).show();
        } else if (requestedURL.contains(EcollectConstants.SEND_PAYMENT_LINK)) {
            if (taskCompletionStatus == 0) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Couldn't establish internet connection.");
            } else if (taskCompletionStatus == 200 || taskCompletionStatus == 201) {
                Toast.makeText(AccountDetailsActivity.this, "Payment link sent successfully", Toast.LENGTH_LONG).show();
            } else if (taskCompletionStatus == 401) {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Access Denied. Un-Authorized user.");

            } else {
                CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, ERROR_MESS + taskCompletionStatus + " Unknown Error. Contact Administrator. ");
            }

        } else if (requestedURL.contains(EcollectConstants.GETACCOUNTDETAILS)) {
            // This is the reply to getAccountDetails handled through Gson. It fills the screen and
            // then requests the extra numbers.
            getAccountDetailsBasedOnAccountNumber(serverResponse, taskCompletionStatus);
        }
    }

    @Override
    public void onUserInteraction() {
    }

    /**
     * Sends the message as an image: the text is drawn on a white drawable and shared to WhatsApp.
     * An empty mobile does nothing, and failures are only logged.
     */
    public void sendMessageToWhatsAppDirectly(String message, String mobile) {
        try {
            if (!TextUtils.isEmpty(mobile)) {

                Bitmap bmp = createBitmapFromText(AccountDetailsActivity.this, R.drawable.white_background, message);
                sendImageUsingWhatsApp(bmp, mobile);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Prepares a WhatsApp voice call when no call row was found. If the number belongs to a device
     * contact, it sends a text and then tries the call-only path. If not, it saves a new contact
     * and asks the agent to retry.
     */
    public void sendTextMsgOnWhatsApp(String phone_no) {

        try {
            String strippedNumber = phone_no.replace("+", "");
            strippedNumber = strippedNumber.replace(" ", "");
            // '+' and spaces are removed before the lookup, so a number written with a '+' prefix
            // and spaces is matched by its digits only.
            String contactId = contactIdByPhoneNumber(strippedNumber, this);

            // A null or empty id, the "" returned on error included, goes to the add-contact
            // branch.
            if ((contactId != null) && (contactId.length() > 0)) {
                String WhatsAppId = hasWhatsApp(contactId, this);
                if ((WhatsAppId != null) && (WhatsAppId.length() > 0)) {
                    try {
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.putExtra("jid", strippedNumber + "@s.whatsapp.net");
                        i.putExtra(Intent.EXTRA_TEXT, "Initiating Call From ENTiger");
                        i.setAction(Intent.ACTION_SEND);
                        i.setPackage("com.whatsapp");
                        i.setType("text/plain");
                        startActivity(i);
                        // The call-only variant is used so that a still-missing call row ends with
                        // a sync toast instead of sending another text.
                        callWhatsappVoiceCallOnly(strippedNumber);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getBaseContext(), "Sharing tools have not been installed.", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // The contact exists but has no WhatsApp raw contact. Here the original
                    // number, '+' and spaces included, is used for the jid and the call lookup.
                    try {
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.putExtra("jid", phone_no + "@s.whatsapp.net");
                        i.putExtra(Intent.EXTRA_TEXT, "Initiating Call From ENTiger");
                        i.setAction(Intent.ACTION_SEND);
                        i.setPackage("com.whatsapp");
                        i.setType("text/plain");
                        startActivity(i);
                        callWhatsappVoiceCallOnly(phone_no);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    // The new contact is named "ENC " + customer name + account number, so the
                    // loaded account must be available. The agent is asked to retry after the
                    // contact has been saved.
                    CallFunctionHelper.addContact(phone_no, "ENC " + accountDetailsData.getCustomerName() + "  " + accountDetailsData.getAccountNo(), "Mobile", this);
                    CommonHelper.showCustomAlertSuccess(this, getLayoutInflater(), "AccountDetailsActivity", "We are saving the contact with ENC prefix please retry the whats app call in 10 seconds");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Video counterpart of sendTextMsgOnWhatsApp. It sends the same text, then tries the video
     * call-only path, and adds the contact when it isn't found.
     */
    public void sendTextMsgOnWhatsAppVideo(String phone_no) {
        try {
            String strippedNumber = phone_no.replace("+", "");
            strippedNumber = strippedNumber.replace(" ", "");
            String contactId = contactIdByPhoneNumber(strippedNumber, this);

            if ((contactId != null) && (contactId.length() > 0)) {
                String WhatsAppId = hasWhatsApp(contactId, this);
                if ((WhatsAppId != null) && (WhatsAppId.length() > 0)) {
                    try {
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.putExtra("jid", strippedNumber + "@s.whatsapp.net");
                        i.putExtra(Intent.EXTRA_TEXT, "Initiating Call From ENTiger");
                        i.setAction(Intent.ACTION_SEND);
                        i.setPackage("com.whatsapp");
                        i.setType("text/plain");
                        startActivity(i);
                        callWhatsappVideoCallOnly(strippedNumber);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getBaseContext(), "Sharing tools have not been installed.", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        Intent i = new Intent(Intent.ACTION_MAIN);
                        i.putExtra("jid", phone_no + "@s.whatsapp.net");
                        i.putExtra(Intent.EXTRA_TEXT, "Initiating Call From ENTiger");
                        i.setAction(Intent.ACTION_SEND);
                        i.setPackage("com.whatsapp");
                        i.setType("text/plain");
                        startActivity(i);
                        callWhatsappVideoCallOnly(phone_no);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                try {
                    CallFunctionHelper.addContact(phone_no, "ENC " + accountDetailsData.getCustomerName() + " " + accountDetailsData.getAccountNo(), "Mobile", this);
                    CommonHelper.showCustomAlertSuccess(this, getLayoutInflater(), "AccountDetailsActivity", "We are saving the contact with ENC prefix please retry the whats app call in 10 seconds");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Click handler for the call icon. It opens the number chooser only when the agent's own
     * primary mobile is known, because the server-arranged call option needs it as the first
     * party.
     */
    public class ivCall implements View.OnClickListener {
        private ivCall() {
        }

        @Override
        public void onClick(View v) {
            // profileDetails is shared static state loaded by welcomeUserNameSet. The typed
            // customer mobile passed to showCallUserAlert is not what decides which number is
            // called.
            if ((HomeFragment.profileDetails.getPrimaryMobileNumber() != null) && (!HomeFragment.profileDetails.getPrimaryMobileNumber().equalsIgnoreCase(""))) {
                try {
                    showCallUserAlert(mobileAccDeatilsTextView.getText().toString());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                Toast.makeText(AccountDetailsActivity.this, "Sorry, Contact number not available ", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Clears the static handler so the finished activity is no longer reachable through
     * exitHandler.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        exitHandler = null;
    }
}
