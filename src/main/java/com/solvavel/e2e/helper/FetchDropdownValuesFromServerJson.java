/*
 * Fills a shared static map from a server response that is a JSON array of objects. Gson maps each
 * object to DropdownArrayPojo, and its list of Options is stored under its key. Keys already
 * present stay as they are, even across calls. Any parsing exception is swallowed.
 */
package com.solvavel.e2e.helper;

import com.google.gson.Gson;
import com.solvavel.e2e.pojo.DropdownArrayPojo;
import com.solvavel.e2e.pojo.Options;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchDropdownValuesFromServerJson {

    public static Map<String, ArrayList<Options>> masterSpinnerDropDownValues = new HashMap<String, ArrayList<Options>>();

    public static void convertJsonIntoKeyData(String serverJsonResponse) {
        try {
            Gson gson = new Gson();

            JSONArray topArray = new JSONArray(serverJsonResponse);

            ArrayList<DropdownArrayPojo> pojoArrayList = new ArrayList<DropdownArrayPojo>();
            DropdownArrayPojo item = null;

            // All elements are parsed before the map is touched, so one malformed element leaves
            // the map unchanged.
            for (int i = 0; i < topArray.length(); i++) {
                JSONObject object = topArray.getJSONObject(i);

                item = gson.fromJson(object.toString(), DropdownArrayPojo.class);
                pojoArrayList.add(item);
            }

            String keyTag ="";
            for(DropdownArrayPojo dropdownArrayPojo : pojoArrayList) {
                 keyTag = dropdownArrayPojo.getKey();
                // Only a missing or null entry is written, so for two "city" items the first wins.
                if(masterSpinnerDropDownValues.get(keyTag) == null) {
                    masterSpinnerDropDownValues.put(keyTag, dropdownArrayPojo.getData());
                }
            }
        } catch (Exception ex) {}
    }

}
