package com.solvavel.e2e.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.google.gson.Gson;
import com.solvavel.AppTestSupport;
import com.solvavel.commons.pojo.User;
import com.solvavel.geoLocation.service.GPSService2;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * A fresh stand-in and the seed agent's stored login, with the agent that HomeFragment holds for
 * the screens it opens, and the location service that it binds.
 */
final class Session {
    private Session() {
    }

    static StandInServer start() throws Exception {
        StandInServer server = AppTestSupport.freshStart();
        AppTestSupport.storeSession(server, null);
        // as HomeFragment reads it back from the token prefs
        HomeFragment.agentObj = new Gson().fromJson(AppTestSupport.context().getSharedPreferences("TokenDetails", 0)
                .getString("tokenDetails", ""), User.class);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(AppTestSupport.context(), GPSService2.class),
                Robolectric.buildService(GPSService2.class).create().get().onBind(new Intent()));
        return server;
    }
}
