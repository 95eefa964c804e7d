package com.solvavel.e2e.activity;

import static com.solvavel.AppTestSupport.context;
import static com.solvavel.AppTestSupport.waitUntil;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.solvavel.e2e.activity.converts.AddLead;
import com.solvavel.encollect_demo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class AddLeadTest {

    @Test
    public void explore() throws Exception {
        StandInServer server = Session.start();
        HomeFragment.profileDetails = new com.google.gson.Gson().fromJson(
                server.find("users", "userName", "agent1@example.com").get("profile"), com.solvavel.commons.pojo.ProfileDetails.class);
        context().getSharedPreferences("productGroups", 0).edit()
                .putString("productGroupArray", server.object("home").get("products").toString()).commit();
        AddLead addLead = Robolectric.buildActivity(AddLead.class,
                new Intent(context(), AddLead.class).putExtra("title", "addleads")).setup().get();
        View v = addLead.findViewById(R.id.levelOneProductGroupSpinner);
        System.out.println("group spinner " + v);
        Spinner group = (Spinner) v;
        waitUntil(() -> group.getAdapter() != null && group.getAdapter().getCount() > 1);
        System.out.println("groups " + group.getAdapter().getCount());
        group.setSelection(1);
        Spinner product = addLead.findViewById(R.id.levelOneProductSpinner);
        waitUntil(() -> product.getAdapter() != null && product.getAdapter().getCount() > 1);
        System.out.println("products " + product.getAdapter().getCount() + " " + server.received());
        product.setSelection(1);
        Spinner sub = addLead.findViewById(R.id.levelOneSubProductSpinner);
        waitUntil(() -> sub.getAdapter() != null && sub.getAdapter().getCount() > 1);
        System.out.println("subs " + sub.getAdapter().getCount() + " " + server.received());
        sub.setSelection(1);
        LinearLayout form = addLead.findViewById(R.id.level1Layout);
        waitUntil(() -> form.getChildCount() > 0);
        waitUntil(() -> false);
        System.out.println("form " + form.getChildCount() + " vis " + form.getVisibility() + " sub " + sub.getSelectedItemPosition() + " " + server.received());
    }
}
