/*
 * Runs one receipt screen in one of two modes picked in onCreate from the extras. In issue mode
 * the form's spinners are filled, the account's customer name is looked up, and submit checks the
 * form in three stages, builds a ReceiptDetails and either posts it or stores it. In view mode
 * only the found receipt is shown. Server replies for the account lookup, the post and the email
 * and SMS resends all come back to onTaskCompleted, which tells them apart by a substring of the
 * URL. The fields receipt and issuedReceipt decide what print hands to the printer screen.
 */
package com.solvavel.ecollectCF.activity;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.commons.interfaces.OnTaskCompleted;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.pojo.BluetoothPrinter;
import com.solvavel.ecollectCF.connection.ServerAPIWrapper;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.dao.EcollectDAO;
import com.solvavel.ecollectCF.enums.PaymentMode;
import com.solvavel.ecollectCF.enums.ReceiptStatus;
import com.solvavel.ecollectCF.enums.RelationWithCustomer;
import com.solvavel.ecollectCF.helper.CurrencyEditText;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.ecollectCF.helper.IssueReceiptHelper;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.Cash;
import com.solvavel.ecollectCF.pojo.Cheque;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;
import com.solvavel.ecollectCF.pojo.ReceiptDetails;
import com.solvavel.encollect_demo.R;
import com.solvavel.myprinter.BluetoothPrinetrActivity;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Issue receipt. Started with "ReceiptNumber" (the agent's next allocated, unused receipt number)
 * and "AccountNumber", it takes a payment (cash, cheque, DD or online payment), checks it with
 * IssueReceiptHelper and posts it; offline it stores the receipt and marks the number USED, and
 * the sync adapter posts it later. Started with "myReceiptDetails" (a receipt found by the receipt
 * searches or the due PDC screen), it shows that receipt and can send it again by email or SMS.
 * An issued receipt can be handed to the printer screen.
 */
public class IssueReceiptActivity extends Activity implements OnTaskCompleted {

    /**
     * Title of every alert this screen shows.
     */
    private static final String FEATURENAME = "IssueReceipt";
    /**
     * The same constant is both a payment mode spinner entry and the value the mode listener
     * compares, which keeps the two matched.
     */
    private static final String ONLINE_PAYMENT = "ONLINE PAYMENT";
    private static final String SELECT = "Select";

    /**
     * Set only in issue mode; in view mode it stays null.
     */
    private String receiptNumber;
    /**
     * Set only by showIssuedReceipt; print prefers it over receipt, and the email and SMS buttons
     * send its id.
     */
    private MyReceiptsDetails issuedReceipt;
    /**
     * Built by submit only after every check has passed; print falls back to it when no issued
     * receipt is shown.
     */
    private ReceiptDetails receipt;
    private EditText accountNo, totalAmount, mobileNo, email, pan, branchName, instrumentNo, instrumentDate,
            micrCode, ifscCode, bankCity, transactionId;
    private CurrencyEditText amountDescription;
    private TextView customerName, status;
    private Spinner relation, paymentMode, bankName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.issue_receipt);
        EcollectHelper.currentActivityName = this;
        accountNo = (EditText) findViewById(R.id.receiptAccountNo);
        customerName = (TextView) findViewById(R.id.receiptCustomerName);
        status = (TextView) findViewById(R.id.receiptStatus);
        relation = (Spinner) findViewById(R.id.receiptRelation);
        paymentMode = (Spinner) findViewById(R.id.receiptPaymentMode);
        bankName = (Spinner) findViewById(R.id.receiptBankName);
        amountDescription = (CurrencyEditText) findViewById(R.id.receiptAmountDescription);
        totalAmount = (EditText) findViewById(R.id.receiptTotalAmount);
        mobileNo = (EditText) findViewById(R.id.receiptMobileNo);
        email = (EditText) findViewById(R.id.receiptEmail);
        pan = (EditText) findViewById(R.id.receiptPan);
        branchName = (EditText) findViewById(R.id.receiptBranchName);
        instrumentNo = (EditText) findViewById(R.id.receiptInstrumentNo);
        instrumentDate = (EditText) findViewById(R.id.receiptInstrumentDate);
        micrCode = (EditText) findViewById(R.id.receiptMicrCode);
        ifscCode = (EditText) findViewById(R.id.receiptIfscCode);
        bankCity = (EditText) findViewById(R.id.receiptBankCity);
        transactionId = (EditText) findViewById(R.id.receiptTransactionId);
        // Handlers are attached before the extras are read, so they exist in both modes, although
        // the spinners get items only in issue mode.
        listeners();

        // Without extras an empty bundle is used, so each lookup below returns null instead of
        // failing.
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        Serializable found = extras.getSerializable("myReceiptDetails");
        if (found != null) {
            // Both receipt searches pass their own receipt type; the fields share their names.
            Gson gson = new Gson();
            // Writing the extra to JSON and reading it back as MyReceiptsDetails matches fields by
            // JSON name; Gson drops names it cannot match and leaves fields it does not find at
            // their defaults.
            showIssuedReceipt(gson.fromJson(gson.toJson(found), MyReceiptsDetails.class));
            // Returning here skips fillSpinners and the account lookup, so view mode shows only
            // the receipt and its actions.
            return;
        }
        receiptNumber = extras.getString("ReceiptNumber");
        ((TextView) findViewById(R.id.receiptNumber)).setText(receiptNumber);
        fillSpinners();
        String account = extras.getString("AccountNumber");
        if (account != null) {
            accountNo.setText(account);
            // The name is set at once from stored data, or later by onTaskCompleted when the
            // server is asked.
            loadAccount(account);
        }
    }

    private void listeners() {
        // A typed account (More's Issue Receipt passes none) is loaded when the user leaves the field.
        accountNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs every time the field loses focus, even when its text has not changed, and
                // an empty field is looked up as typed.
                if (!hasFocus) {
                    loadAccount(text(accountNo));
                }
            }
        });
        paymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String mode = String.valueOf(parent.getItemAtPosition(position));
                // A DD uses the same instrument fields as a cheque: bank, branch, number, date,
                // MICR, IFSC and city.
                boolean cheque = mode.equals(IssueReceiptHelper.CHEQUE_MODE) || mode.equals(PaymentMode.DD.toString());
                // submit later reads this visibility to decide whether the cheque fields are
                // copied, so this listener decides whether instrument data is sent.
                findViewById(R.id.receiptChequeDetails).setVisibility(cheque ? View.VISIBLE : View.GONE);
                transactionId.setVisibility(mode.equals(ONLINE_PAYMENT) ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.receiptSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        findViewById(R.id.receiptPrint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                print();
            }
        });
        findViewById(R.id.receiptSendEmail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply comes back to onTaskCompleted under the SEND_EMAIL URL.
                ServerAPIWrapper.sendDuplicateReceiptNumberByEmail(IssueReceiptActivity.this, issuedReceipt.getId());
            }
        });
        findViewById(R.id.receiptSendSms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reply falls into the last branch of onTaskCompleted, which reports the SMS
                // resend.
                ServerAPIWrapper.sendDuplicateReceiptNumberBySms(IssueReceiptActivity.this, issuedReceipt.getId());
            }
        });
        findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.homebutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IssueReceiptActivity.this, Home.class));
                // finish takes this screen off the back stack, so back from Home does not return
                // to it.
                finish();
            }
        });
    }

    private void fillSpinners() {
        List<String> relations = new ArrayList<String>();
        // The empty first entry is the starting selection, so relation and payment mode both start
        // blank.
        relations.add("");
        for (RelationWithCustomer r : RelationWithCustomer.values()) {
            relations.add(r.name());
        }
        relation.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, relations));
        List<String> modes = new ArrayList<String>();
        modes.add("");
        modes.add(IssueReceiptHelper.CASH_MODE);
        modes.add(IssueReceiptHelper.CHEQUE_MODE);
        modes.add(PaymentMode.DD.toString());
        modes.add(ONLINE_PAYMENT);
        paymentMode.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, modes));
        List<String> banks = new ArrayList<String>();
        banks.add(SELECT);
        // The bank list is a static field of HomeFragment; when it is null the spinner offers only
        // Select.
        if (HomeFragment.bankArrayList != null) {
            for (com.solvavel.ecollectCF.pojo.Bank bank : HomeFragment.bankArrayList) {
                banks.add(bank.getName());
            }
        }
        bankName.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, banks));
    }

    /** The customer of the account: from the accounts stored for offline work, else the server (a previous account's name is cleared first). */
    private void loadAccount(String account) {
        // Cleared first, so the previous account's name does not stay on screen while a server
        // reply is pending or when nothing is found.
        customerName.setText("");
        AccountDetails stored = EcollectDAO.getInstance(this).getAccountDetailsBasedOnAccountNumber(account);
        // A stored record without a name counts as not found and falls through to the server.
        if (stored != null && stored.getCustomerName() != null) {
            customerName.setText(stored.getCustomerName());
        } else if (CommonHelper.isOnline(this)) {
            // Offline with no stored record, the name stays empty.
            ServerAPIWrapper.getAccountDetailsOnAccountNumber(this, account);
        }
    }

    private static String text(EditText field) {
        return field.getText().toString().trim();
    }

    private void submit() {
        String account = text(accountNo);
        // String.valueOf turns a null selection into the text "null" rather than failing.
        String relationValue = String.valueOf(relation.getSelectedItem());
        if (!IssueReceiptHelper.validateBasicDetails(this, getLayoutInflater(), account, relationValue, accountNo,
                customerName.getText().toString())) {
            return;
        }
        String mode = String.valueOf(paymentMode.getSelectedItem());
        String bank = String.valueOf(bankName.getSelectedItem());
        String date = text(instrumentDate);
        // Arguments follow the order IssueReceiptHelper.validatePaymentDetails expects; the zeros
        // and empty strings fill positions this screen gives no value for, and the day count is
        // worked out from the typed instrument date.
        if (!IssueReceiptHelper.validatePaymentDetails(this, getLayoutInflater(), 0, 0, account, mode, bank,
                text(branchName), text(instrumentNo), 0, date, text(micrCode), bankName, branchName, instrumentNo,
                micrCode, totalAmount, IssueReceiptHelper.getNumberOfDays(date), receiptNumber, "", "",
                text(ifscCode), ifscCode, text(totalAmount), amountDescription, text(branchName), totalAmount,
                text(transactionId))) {
            return;
        }
        String mobile = text(mobileNo);
        String mail = text(email);
        // null goes in the third position, and each change flag is true only when that field was
        // filled in.
        if (!IssueReceiptHelper.validateChangeInMobileOrEmail(this, getLayoutInflater(), mobile, mail, null,
                !mobile.isEmpty(), !mail.isEmpty(), mobileNo, email)) {
            return;
        }
        receipt = new ReceiptDetails();
        receipt.setReceiptNo(receiptNumber);
        receipt.setAccountNo(account);
        receipt.setCustomerName(customerName.getText().toString());
        receipt.setyRelationshipWithCustomer(relationValue);
        receipt.setyPANNo(text(pan));
        receipt.setCollectionMode(mode);
        // The trimmed total text is parsed as a double, e.g. "1500" becomes 1500.0.
        receipt.setAmount(Double.valueOf(text(totalAmount)));
        receipt.setMobileNo(mobile);
        receipt.seteMailId(mail);
        receipt.setTransactionNumber(text(transactionId));
        receipt.setReceiptType("");
        receipt.setOthercharges("");
        Cheque cheque = new Cheque();
        // Reads the visibility the payment mode listener set; for cash or online payment every
        // cheque field is sent as "".
        boolean chequeMode = findViewById(R.id.receiptChequeDetails).getVisibility() == View.VISIBLE;
        cheque.setBankName(chequeMode ? bank : "");
        cheque.setBranchName(chequeMode ? text(branchName) : "");
        cheque.setInstrumentNo(chequeMode ? text(instrumentNo) : "");
        cheque.setInstrumentDate(chequeMode ? date : "");
        cheque.setMicrCode(chequeMode ? text(micrCode) : "");
        cheque.setIfscCode(chequeMode ? text(ifscCode) : "");
        cheque.setBankCity(chequeMode ? text(bankCity) : "");
        receipt.setCheque(cheque);
        Cash cash = new Cash();
        cash.setdOther("");
        receipt.setCash(cash);
        // Without the GPS service or a location fix, both coordinates are sent as "0".
        Location location = HomeFragment.mGpsService == null ? null : HomeFragment.mGpsService.getLocation();
        receipt.setLatitude(location == null ? "0" : String.valueOf(location.getLatitude()));
        receipt.setLongitude(location == null ? "0" : String.valueOf(location.getLongitude()));

        if (CommonHelper.isOnline(this)) {
            // Success is handled in onTaskCompleted's POSTRECEIPT branch, which removes the number
            // from the allocated numbers and calls issued.
            ServerAPIWrapper.postReceipt(this, new Gson().toJson(receipt));
        } else {
            EcollectDAO dao = EcollectDAO.getInstance(this);
            // The && chain runs each store only when the previous ones succeeded, and the number
            // is marked USED only when all three succeed.
            boolean stored = dao.storeReceiptDetails(receipt) && dao.storePaymentDenomiantions(receipt, receiptNumber)
                    && dao.storeOtherCharges(receipt, receiptNumber);
            if (stored) {
                dao.updateReceiptStatus(ReceiptStatus.USED, receiptNumber);
                issued("Receipt saved offline. It will be sent when online.");
            } else {
                CommonHelper.showCustomAlert(this, getLayoutInflater(), FEATURENAME, "Receipt could not be saved.");
            }
        }
    }

    /** The receipt is done: the form closes and the receipt can be printed. */
    private void issued(String message) {
        // Reached both after the server confirms a post and after an offline store, so both paths
        // leave the screen in the same state.
        findViewById(R.id.receiptForm).setVisibility(View.GONE);
        findViewById(R.id.receiptPrint).setVisibility(View.VISIBLE);
        status.setText(message);
        CommonHelper.showCustomAlertSuccess(this, getLayoutInflater(), FEATURENAME, message);
    }

    private void showIssuedReceipt(MyReceiptsDetails details) {
        issuedReceipt = details;
        ((TextView) findViewById(R.id.receiptNumber)).setText(details.getReceiptNo());
        accountNo.setText(details.getCustomerAccountNo());
        // Disabled so the shown receipt's account cannot be edited; a disabled field cannot take
        // focus, so the focus listener never reloads it.
        accountNo.setEnabled(false);
        customerName.setText(details.getCustomerName());
        status.setText(details.getAmount() + " " + details.getCollectionMode() + " " + details.getPaymentStatus());
        findViewById(R.id.receiptForm).setVisibility(View.GONE);
        findViewById(R.id.receiptPrint).setVisibility(View.VISIBLE);
        findViewById(R.id.receiptSendEmail).setVisibility(View.VISIBLE);
        findViewById(R.id.receiptSendSms).setVisibility(View.VISIBLE);
    }

    private void print() {
        // In issue mode issuedReceipt is null, so the receipt just built by submit is used; the
        // amount is passed as text.
        BluetoothPrinter btp = issuedReceipt != null
                ? new BluetoothPrinter(issuedReceipt.getReceiptNo(), issuedReceipt.getCustomerAccountNo(),
                issuedReceipt.getCollectionMode(), String.valueOf(issuedReceipt.getAmount()))
                : new BluetoothPrinter(receipt.getReceiptNo(), receipt.getAccountNo(), receipt.getCollectionMode(),
                String.valueOf(receipt.getAmount()));
        Intent intent = new Intent(this, BluetoothPrinetrActivity.class);
        // The printer screen gets the receipt under the extra key "btp".
        intent.putExtra("btp", btp);
        startActivity(intent);
    }

    @Override
    public void onTaskCompleted(String url, String result, int statusCode) {
        // Both 200 and 201 count as success everywhere below.
        boolean ok = statusCode == 200 || statusCode == 201;
        // Account lookup replies are handled first and return early, so a failed lookup shows no
        // alert and the name stays blank.
        if (url.contains(EcollectConstants.ACCOUNT_DETAILS_ON_ACCOUNTNO)) {
            try {
                if (ok) {
                    JSONObject account = new JSONObject(result);
                    customerName.setText(account.optString("customerName"));
                    // The mobile number is filled only if the agent typed none and the reply has a
                    // non-null mobileNo, so a typed number is never overwritten.
                    if (text(mobileNo).isEmpty() && !account.isNull("mobileNo")) {
                        mobileNo.setText(account.optString("mobileNo"));
                    }
                }
            } catch (Exception e) {
            }
            return;
        }
        String message;
        // Failures are checked before the URL is looked at, so a failed post, email or SMS each
        // gets one of these three messages.
        if (statusCode == 0) {
            message = "Couldn't establish internet connection.";
        } else if (statusCode == 401) {
            message = "Access Denied. Un-Authorized user.";
        } else if (!ok) {
            message = statusCode + " Unknown Error. Contact Administrator. ";
        } else if (url.contains(EcollectConstants.POSTRECEIPT)) {
            // The number leaves the allocated list only once the server confirms the post; the
            // offline path marks it USED instead.
            EcollectDAO.getInstance(this).deleteReceiptNumbersAllocated(receiptNumber);
            issued("Receipt issued successfully");
            return;
        } else if (url.contains(EcollectConstants.SEND_EMAIL)) {
            message = "Receipt sent by email";
        } else {
            // Any other successful URL reaching this point is taken as the SMS resend.
            message = "Receipt sent by SMS";
        }
        CommonHelper.showCustomAlert(this, getLayoutInflater(), FEATURENAME, message);
    }
}
