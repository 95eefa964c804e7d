/*
 * Exposes an account authenticator to the Android account framework through a bound service. When
 * the system binds with the authenticator action, onBind hands back the binder of one lazily
 * created AccountAuthenticatorImpl held in a static field. That implementation answers addAccount
 * by returning an intent for the Login activity, and every other callback returns null.
 */
package com.solvavel.e2e.autosync;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.solvavel.e2e.activity.converts.Login;

public class AccountAuthenticatorService extends Service {
    private static final String TAG = "AccountAuthenticatorService";
    /**
     * Created on first bind and then reused for every later bind in the process.
     */
    private static AccountAuthenticatorImpl sAccountAuthenticator = null;

    public static class AccountAuthenticatorImpl extends AbstractAccountAuthenticator {

        private Context mContext;

        public AccountAuthenticatorImpl(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                                 String authTokenType, String[] requiredFeatures, Bundle options) {
            // The bundle carries only KEY_INTENT, so the account framework launches Login instead
            // of getting an account result straight back.
            Bundle bundle = new Bundle();
            Intent intent = new Intent(mContext, Login.class);
            // Login receives the framework's response object, which it can use to report the
            // outcome of adding the account.
            intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            intent.putExtra("page", 0);
            bundle.putParcelable(AccountManager.KEY_INTENT, intent);
            return bundle;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account,
                                         Bundle options) {

            return null;
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                                   String authTokenType, Bundle options) {
            return null;
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            return null;
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account,
                                  String[] features) {
            return null;
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                        String authTokenType, Bundle options) {
            return null;
        }

    }

    private AccountAuthenticatorImpl getAuthenticator() {
        // The instance is built with this service as its context the first time only.
        if (sAccountAuthenticator == null) {
            sAccountAuthenticator = new AccountAuthenticatorImpl(this);
        }
        return sAccountAuthenticator;
    }


    @Override
    public IBinder onBind(Intent intent) {
        IBinder ret = null;
        // Any other action gets a null binder, so only binds for the authenticator action reach
        // the authenticator.
        if (intent.getAction().equals(
                android.accounts.AccountManager.ACTION_AUTHENTICATOR_INTENT))
            ret = getAuthenticator().getIBinder();
        return ret;
    }

}
