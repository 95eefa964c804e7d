package com.solvavel.e2e.helper;

import android.content.Context;

/**
 * Master data kept on the device for use offline.
 */
public class GetMasterFieldsHelper {

    /**
     * The product list of the last products answer from the server, as the JSON array it was
     * cached in ("productGroups" / "productGroupArray"); an empty array when none was cached.
     */
    public static String readProducts(Context context) {
        return context.getSharedPreferences("productGroups", Context.MODE_PRIVATE)
                .getString("productGroupArray", "[]");
    }
}
