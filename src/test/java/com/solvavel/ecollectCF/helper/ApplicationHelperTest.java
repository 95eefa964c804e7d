/*
 * Confirms that Robolectric starts the manifest's ApplicationHelper with its static analytics
 * instance set. It also checks how CurrencyEditText formats amounts under the default language and
 * under the "hi" language preference.
 */
package com.solvavel.ecollectCF.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's application starts with what the screens read from it, among them the locale rule of amounts. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationHelperTest {

    @Test
    public void startsAsTheManifestApplicationAndFormatsAmountsByLanguage() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ApplicationHelper);
        assertNotNull(ApplicationHelper.mFirebaseAnalytics);
        CurrencyEditText amount = new CurrencyEditText(RuntimeEnvironment.getApplication());
        amount.setCurrencyText("1234567.6");
        // By default the amount is rounded to whole units and grouped by thousands: 1234567.6
        // becomes 1,234,568, and getTextCurrency returns the same digits without separators.
        assertEquals("1,234,568", amount.getText().toString());
        assertEquals("1234568", amount.getTextCurrency());
        java.util.Locale locale = java.util.Locale.getDefault();
        try {
            // Under language_key "hi", the same widget keeps two decimals: 1234.5 becomes
            // 1,234.50.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("language_key", "hi").commit();
            amount.setCurrencyText("1234.5");
            assertEquals("1,234.50", amount.getText().toString());
        } finally {
            // Both the preference and the JVM default locale are put back, so later tests in the
            // same process format amounts as before.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().remove("language_key").commit();
            java.util.Locale.setDefault(locale);
        }
    }
}
