package com.solvavel.e2e.activity;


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

}
