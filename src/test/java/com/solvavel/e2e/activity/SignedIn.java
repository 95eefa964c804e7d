package com.solvavel.e2e.activity;

import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.solvavel.AppTestSupport;
import com.solvavel.commons.pojo.ProfileDetails;

import java.util.Date;

import standin.StandInServer;

/** A fresh stand-in with the seed agent signed in, as the home screen leaves it for these screens. */
final class SignedIn {
    private SignedIn() {
    }

    static StandInServer agent() throws Exception {
        StandInServer server = AppTestSupport.freshStart();
        String token = server.issueToken(server.find("users", "userName", "agent1@example.com")).get("token").getAsString();
        HomeFragment.agentObj = AppTestSupport.storeAgent(token, new Date(System.currentTimeMillis() + 3600_000));
        HomeFragment.profileDetails = new Gson().fromJson(
                server.find("users", "userName", "agent1@example.com").get("profile"), ProfileDetails.class);
        return server;
    }

    /** A finger lifted on the view, once it is reached, which the screens' touch listeners act on. */
    static void release(View view) {
        AppTestSupport.reach(view);
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
    }
}
