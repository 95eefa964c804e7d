/*
 * Application subclass that wraps the base context with a locale and exposes itself and a Firebase
 * Analytics instance through static fields. It also holds search results and a selected group
 * record, so one screen can store them and a later screen can read them. Android calls
 * attachBaseContext before onCreate, so localeManager exists before anything else here runs.
 * getInstance returns null until onCreate has run. Each getter returns whatever its setter last
 * stored, or null if nothing was stored, and the stored lists are shared by every caller for the
 * life of the process.
 */
package com.solvavel.ecollectCF.helper;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvavel.commons.helper.LocaleManager;
import com.solvavel.ecollectCF.pojo.AccountDetails;
import com.solvavel.ecollectCF.pojo.MyReceiptsDetails;
import com.solvavel.ecollectCF.pojo.grouploantrail.AccountGroupListDetails;
import com.solvavel.ecollectCF.pojo.grouploantrail.GroupAccountDetails;
import com.solvavel.ecollectCF.pojo.grouploantrail.GroupLoanSearchData;

import java.util.List;

public class ApplicationHelper extends Application {

    /**
     * Set to the application itself in onCreate; static so code without a Context can reach it.
     */
    private static Context mContext;
    private GroupAccountDetails groupAccountDetailsForListView;
    private List<AccountDetails> mySearchAccountList;
    /**
     * Created in attachBaseContext and read by onConfigurationChanged and by the currency views to
     * choose a number format.
     */
    public static LocaleManager localeManager;
    private List<MyReceiptsDetails> myReceiptList;
    private List<GroupLoanSearchData> groupLoanSearchDataList;
    private List<GroupAccountDetails> groupAccountDetailsList;
    public static FirebaseAnalytics mFirebaseAnalytics;
    private List<AccountGroupListDetails> accountDetailsListforUpdateTrail;

    public static Context getInstance(){
        return mContext;
    }

    @Override
    public void attachBaseContext(Context base) {
        // The manager must exist before super is called, because the context it returns becomes
        // the application's base context.
        localeManager = new LocaleManager(base);
        super.attachBaseContext(localeManager.setLocale(base));
    }

    public List<AccountGroupListDetails> getAccountDetailsListForUpdateTrail() {
        return accountDetailsListforUpdateTrail;
    }

    public GroupAccountDetails getGroupAccountDetails(){
        return groupAccountDetailsForListView;
    }

    public List<MyReceiptsDetails> getMyReceiptList() {
        return myReceiptList;
    }

    public List<AccountDetails> getMySearchAccountList() {
        return mySearchAccountList;
    }

    public List<GroupAccountDetails> getMySearchGroupAccountList(){
        return groupAccountDetailsList;
    }

    public List<GroupLoanSearchData> getMySearchGroupList() {
        return groupLoanSearchDataList;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored locale to the application after each configuration change.
        localeManager.setLocale(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        MultiDex.install(this);
        // Stored statically so other classes can log events without a Context.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    public void setAccountDetailsListforUpdateTrail(List<AccountGroupListDetails> accountDetailsListforUpdateTrail) {
        this.accountDetailsListforUpdateTrail = accountDetailsListforUpdateTrail;
    }

    public void setGroupAccountDetails(GroupAccountDetails groupAccountDetailsForListView){
        this.groupAccountDetailsForListView=groupAccountDetailsForListView;
    }

    public void setMyReceiptList(List<MyReceiptsDetails> myReceiptList) {
        this.myReceiptList = myReceiptList;
    }

    public void setMySearchAccountList(List<AccountDetails> mySearchAccountList) {
        this.mySearchAccountList = mySearchAccountList;
    }

    public void setMySearchGroupAccountLoanList(List<GroupAccountDetails> groupAccountDetailsList){
        this.groupAccountDetailsList=groupAccountDetailsList;
    }

    public void setMySearchGroupLoanList(List<GroupLoanSearchData> groupLoanSearchDataList){
        this.groupLoanSearchDataList=groupLoanSearchDataList;
    }
}
