package com.solvavel.e2e.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for turning the request and response pojos into JSON and back.
 */
public class GsonUtil {

    private static Gson gson;

    public static synchronized Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }
}
