/*
 * Builds a level form from a list of Master field definitions, using LevelSeparateHelper's static
 * lists. DynamicViewHelper lays those lists out as labels and inputs. Values are then typed in,
 * and SaveDataHelper.save writes them to SharedPreferences and returns the lead's JSON. The test
 * checks where each value lands in that JSON.
 */
package com.solvavel.e2e.helper;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solvavel.AppTestSupport;

import com.solvavel.e2e.pojo.Master;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A level form built from the server's field list, filled in, and turned into the lead's JSON. */
@RunWith(RobolectricTestRunner.class)
public class LevelJsonTest {

    /**
     * Builds one field definition; a null group leaves the field without an applicant group.
     */
    private static Master master(String name, boolean required, String group) {
        Master m = new Master();
        m.setName(name);
        m.setRequired(required);
        m.settFlexFieldGroupId(group);
        return m;
    }

    @Test
    public void filledLevelFormGivesTheLeadJson() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // createViews fills static lists in LevelSeparateHelper, which every later step reads.
        // noSuchField is the field that gets dropped.
        LevelSeparateHelper.createViews(Arrays.asList(master("firstName", true, "Applicant"),
                master("mobileNumber", true, "Applicant"), master("noSuchField", true, null),
                master("dateOfBirth", false, null)), activity);
        // Only fields with a known rule get a view.
        assertEquals(3, LevelSeparateHelper.customFieldLevel.size());
        // laid out as the level screens lay them out
        LinearLayout form = new LinearLayout(activity);
        form.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(form);
        // Adds a label and an input for each kept field, so textViewList and viewsList stay
        // index-aligned with customFieldLevel.
        DynamicViewHelper.creatingDynamicViews("Level", activity, form, LevelSeparateHelper.textViewList,
                LevelSeparateHelper.viewsList, LevelSeparateHelper.customFieldLevel);
        // The input indexes follow the kept fields: 0 is firstName, 1 is mobileNumber and 2 is
        // dateOfBirth.
        AppTestSupport.type((EditText) LevelSeparateHelper.viewsList.get(0), "Asha");
        AppTestSupport.type((EditText) LevelSeparateHelper.viewsList.get(1), "9876543210");
        AppTestSupport.type((EditText) LevelSeparateHelper.viewsList.get(2), "21/05/1990");

        SharedPreferences prefs = activity.getSharedPreferences("LevelData", Context.MODE_PRIVATE);
        // L7 becomes the JSON's id, and each value is also stored in prefs under its field name.
        JSONObject json = SaveDataHelper.save(prefs, "Level", activity, null, LevelSeparateHelper.textViewList,
                LevelSeparateHelper.viewsList, LevelSeparateHelper.customFieldLevel, null, null, "L7");

        JSONObject lead = json.getJSONObject("leadData");
        JSONObject applicant = lead.getJSONObject("applicant");
        assertEquals("Asha", applicant.getString("firstName"));
        // Fields in the Applicant group go into the applicant object, which gets trackingState
        // Added. There, mobileNumber's value appears under the key mobileno.
        assertEquals("9876543210", applicant.getString("mobileno"));
        assertEquals("Added", applicant.getString("trackingState"));
        // dateOfBirth has no group, so it sits directly in leadData, converted from dd/MM/yyyy to
        // yyyy-MM-dd.
        assertEquals("1990-05-21", lead.getString("dateOfBirth"));
        assertEquals("L7", json.getString("id"));
        assertEquals("Asha", prefs.getString("firstName", ""));
    }
}
