/*
 * Checks caller input for null and for length over 100 characters. Every violation goes through
 * logOrThrow, which throws the built exception when throwOnInvalid is set and otherwise logs it
 * under the Answers tag.
 */
package unnamed;

import io.fabric.sdk.android.Fabric;

import java.util.Locale;

public class AnswersInputValidator {


    public boolean throwOnInvalid;

    public AnswersInputValidator(int countLimit, int lengthLimit, boolean throwOnInvalid) {

        this.throwOnInvalid = throwOnInvalid;
    }

    /**
     * Returns true when obj is null, after reporting it, so true means the input failed.
     */
    public boolean checkNotNull(Object obj, String objName) {
        if (obj != null) {
            return false;
        }
        logOrThrow(new NullPointerException(HelperUtils.concatTwoStrings(objName, " must not be null")));
        return true;
    }


    public String truncateString(String string) {
        if (string.length() <= 100) {
            return string;
        }
        logOrThrow(new IllegalArgumentException(String.format(Locale.US, "String is too long, truncating to %d characters", 100)));
        return string.substring(0, 100);
    }


    public final void logOrThrow(RuntimeException exception) {

        if (throwOnInvalid) {
            throw exception;
        }
        Fabric.getLogger().e("Answers", "Invalid user input detected", exception);
    }
}
