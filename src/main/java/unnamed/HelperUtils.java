/*
 * Static helpers with no fields of their own: string and StringBuilder assembly, CustomField
 * setters grouped into one call, map and list fillers that hand back a new object, OkHttp
 * cipher-suite registration, Android view, dialog and preference shortcuts, and Gson parsing.
 * Builders passed in are modified in place. Methods that take a StringBuilder and return a String
 * return the builder's full content, including text already in it. Most trailing members forward
 * to earlier helpers under other names, so changing a helper changes every alias.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.gson.Gson;
import com.solvavel.commons.helper.CustomEditText;
import com.solvavel.commons.pojo.User;
import com.solvavel.e2e.pojo.CustomField;
import com.solvavel.e2e.pojo.DispositionMaster;
import com.solvavel.e2e.pojo.GenericSpinnerData;
import com.twilio.video.Room;
import com.twilio.video.ThreadChecker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CipherSuite;


public class HelperUtils {

    /**
     * Appends the list's toString form, e.g. [a, b], then suffix.
     */
    public static String buildStringWithList(StringBuilder sb, List list, String suffix) {
        return sb.append(list).append(suffix).toString();
    }

    public static StringBuilder newStringBuilder(String prefix) {
        return new StringBuilder().append(prefix);
    }

    /**
     * value is appended as decimal text: ("id=", 7, ";") gives a builder holding id=7;.
     */
    public static StringBuilder newStringBuilderWithInt(
            String prefix, int value, String suffix) {
        return new StringBuilder().append(prefix).append(value).append(suffix);
    }

    public static StringBuilder newStringBuilderPair(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }

    /**
     * The item goes into the list passed in; the returned ArrayList is a new, empty one.
     */
    public static ArrayList appendToList(ArrayList list, String item) {
        list.add(item);
        return new ArrayList();
    }

    public static ArrayList addTwoToList(ArrayList list, String s1, String s2) {
        list.add(s1);
        list.add(s2);
        return new ArrayList();
    }

    /**
     * Stores first under key, replacing any earlier value for that key, then returns a new list
     * [s1, s2] that the map does not hold.
     */
    public static ArrayList putAndCreateList(
            Map map, String key, List first, String s1, String s2) {
        map.put(key, first);
        ArrayList list = new ArrayList();
        list.add(s1);
        list.add(s2);
        return list;
    }

    /**
     * The map entry is keyed by value, not by javaName; the suite that forJavaName gives for the
     * Java name is both stored and returned.
     */
    public static CipherSuite putCipherSuite(String javaName, LinkedHashMap map, String value) {
        CipherSuite cipherSuite = CipherSuite.forJavaName(javaName);
        map.put(value, cipherSuite);
        return cipherSuite;
    }

    /**
     * String.valueOf turns null into "null", so lengthPlus(null, 1) is 5 rather than an exception.
     */
    public static int lengthPlus(String text, int value) {
        return String.valueOf(text).length() + value;
    }

    public static CipherSuite registerCipherSuite(
            String javaName, Map allCipherSuites, String value) {
        CipherSuite cipherSuite = CipherSuite.forJavaName(javaName);
        allCipherSuites.put(value, cipherSuite);
        return cipherSuite;
    }

    /**
     * The background is set and the feature requested before show(), since Android rejects window
     * feature requests once the dialog's content has been added.
     */
    public static void showColoredDialog(
            int color, Window window, AlertDialog dialog, int featureId) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        dialog.requestWindowFeature(featureId);
        dialog.show();
    }

    /**
     * commit() writes synchronously and its success flag is ignored; every key in the named
     * preferences file is removed.
     */
    public static void clearPreferences(
            Activity activity, String name, int mode) {
        SharedPreferences preferences =
                activity.getSharedPreferences(name, mode);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * The drawable is resolved through context's resources, so that context's configuration picks
     * the resource variant.
     */
    public static void setBackgroundFromResource(
            Context context, int drawableId, View view) {
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(drawableId);
        view.setBackground(drawable);
    }

    /**
     * Searches the whole hierarchy from the group's root view, not just the group; if no view has
     * the tag, findViewWithTag returns null and setVisibility throws NullPointerException.
     */
    public static void setVisibilityByTag(RadioGroup radioGroup, String tag, int visibility) {
        View view = radioGroup.getRootView().findViewWithTag(tag);
        view.setVisibility(visibility);
    }

    /**
     * This and the other configure helpers only call CustomField setters in a fixed order on the
     * field passed in; nothing is validated or returned.
     */
    public static void configureLengthField(
            CustomField field, String key, int maxLength, int minLength) {
        field.setFieldType(key);
        field.setMaxLength(maxLength);
        field.setMinLength(minLength);
    }

    /**
     * Like configureLengthField, plus the message set through setMinMessage.
     */
    public static void configureLengthFieldWithMessage(
            CustomField field, String key, int maxLength, int minLength, String minMessage) {
        field.setFieldType(key);
        field.setMaxLength(maxLength);
        field.setMinLength(minLength);
        field.setMinMessage(minMessage);
    }

    public static void configureTaggedField(
            CustomField field, String inputType, boolean hasCollectionId, String tag) {
        field.setInputType(inputType);
        field.setHasCollectionId(hasCollectionId);
        field.setTag(tag);
    }

    public static void configureFieldEditable(
            CustomField field, String key, boolean isEditable, boolean hasCollectionId) {
        field.setFieldType(key);
        field.setIsEditable(isEditable);
        field.setHasCollectionId(hasCollectionId);
    }

    public static void configureInputCollection(
            CustomField field, String inputType, boolean hasCollectionId, boolean isEditable) {
        field.setInputType(inputType);
        field.setHasCollectionId(hasCollectionId);
        field.setIsEditable(isEditable);
    }

    /**
     * The binder is read before recycle(); after this call the caller must not use the parcel
     * again.
     */
    public static IObjectWrapper readWrapper(Parcel p) {
        IObjectWrapper iObjectWrapper = IObjectWrapper.Stub.asInterface(p.readStrongBinder());
        p.recycle();
        return iObjectWrapper;
    }

    /**
     * Differs from configureFieldEditable only in sending key to setInputType instead of
     * setFieldType.
     */
    public static void configureInputEditable(
            CustomField field, String key, boolean isEditable, boolean hasCollectionId) {
        field.setInputType(key);
        field.setIsEditable(isEditable);
        field.setHasCollectionId(hasCollectionId);
    }

    public static void configureInputRequired(
            CustomField field, String key, boolean isEditable, boolean required) {
        field.setInputType(key);
        field.setIsEditable(isEditable);
        field.setRequired(required);
    }

    /**
     * Combines the setters of configureInputRequired with setHasCollectionId, applied in that
     * order.
     */
    public static void configureInputFull(
            CustomField field, String key, boolean isEditable, boolean required, boolean hasCollectionId) {
        field.setInputType(key);
        field.setIsEditable(isEditable);
        field.setRequired(required);
        field.setHasCollectionId(hasCollectionId);
    }

    /**
     * The calling thread is checked against room.handler before the message goes to Room's shared
     * logger.
     */
    public static void logRoomMessage(Room room, String message) {
        ThreadChecker.checkIsValidThread(room.handler);
        Room.logger.d(message);
    }

    public static void concatFragment(String text, Fragment fragment) {
        String result = text + fragment;
    }

    public static void concatException(String text, Exception e) {
        String result = text + e;
    }

    /**
     * Subtracts start from delta, multiplies by range, then adds end: (5, 2, 3, 1) gives (5-2)*3+1
     * = 10.
     */
    public static float interpolate(float delta, float start, float range, float end) {
        return (delta - start) * range + end;
    }

    /**
     * value is appended in its string form, and sb keeps everything; the EditText shows the whole
     * builder, e.g. an empty sb with ("Lines", ": ", 3) shows Lines: 3.
     */
    public static void setTextFromBuilder(StringBuilder sb, Object value, String line, int lineCount, EditText editView) {
        sb.append(value);
        sb.append(line);
        sb.append(lineCount);
        editView.setText(sb.toString());
    }

    /**
     * The sum wraps on int overflow, and rotateLeft uses only the low five bits of seed: (1, 2, 4,
     * 1) rotates 7 to 14, and seed 33 acts like 1.
     */
    public static int combineAndHash(int a, int b, int c, int seed) {
        return Integer.rotateLeft(a + b + c, seed);
    }

    /**
     * key is added as one character, not as its numeric code.
     */
    public static void appendCharSequence(StringBuilder sb, String prefix, char key, String value) {
        sb.append(prefix);
        sb.append(key);
        sb.append(value);
    }

    /**
     * Stores choice under key and returns a new, empty CustomField that the map does not hold;
     * putCustomField, putStringField and putListFieldArray follow the same pattern.
     */
    public static CustomField putListField(Map myMap, String key, List choice) {
        myMap.put(key, choice);
        return new CustomField();
    }

    public static void appendThreeStrings(StringBuilder sb, String part1, String part2, String part3) {
        sb.append(part1);
        sb.append(part2);
        sb.append(part3);
    }

    /**
     * list receives master, while the new DispositionMaster built from uuid, key and name is only
     * returned, not added.
     */
    public static DispositionMaster createDisposition(
            String uuid, String key, String name, List list, DispositionMaster master) {
        DispositionMaster disposition = new DispositionMaster(uuid, key, name);
        list.add(master);
        return disposition;
    }

    public static void appendFourStrings(StringBuilder sb, String part1, String part2, String part3, String part4) {
        sb.append(part1);
        sb.append(part2);
        sb.append(part3);
        sb.append(part4);
    }

    /**
     * key is stored through setId and name through setName on a new object.
     */
    public static GenericSpinnerData createSpinnerData(String key, String name) {
        GenericSpinnerData data = new GenericSpinnerData();
        data.setId(key);
        data.setName(name);
        return data;
    }

    public static com.google.android.play.core.tasks.h createTaskFromCall(
            com.google.android.play.core.splitcompat.a splitCompat, String operation, Object[] extra) {
        splitCompat.a(operation, extra);
        return new com.google.android.play.core.tasks.h();
    }

    /**
     * A new Gson instance parses each call; malformed JSON throws JsonSyntaxException.
     */
    public static <T> T fromJson2(String json, Class<T> c) {
        return new Gson().fromJson(json, c);
    }

    /**
     * Items are added in argument order; list must accept additions.
     */
    public static void addFourDispositions(List list, DispositionMaster one, DispositionMaster two, DispositionMaster three, DispositionMaster four) {
        list.add(one);
        list.add(two);
        list.add(three);
        list.add(four);
    }

    /**
     * capacity only sizes the initial buffer and sets no limit on length; a negative capacity
     * throws NegativeArraySizeException.
     */
    public static String buildStringWithCapacity(int capacity, String text, int value) {
        return new StringBuilder(capacity)
                .append(text)
                .append(value)
                .toString();
    }

    public static void addFourStrings(List list, String one, String two, String three, String four) {
        list.add(one);
        list.add(two);
        list.add(three);
        list.add(four);
    }

    /**
     * e.g. (16, "x=", 3, ", y=", 4) gives x=3, y=4.
     */
    public static String buildFiveValueString(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity)
                .append(a)
                .append(b)
                .append(c)
                .append(d)
                .toString();
    }

    public static CustomField putCustomField(Map myMap, String key, CustomField customField) {
        myMap.put(key, customField);
        return new CustomField();
    }

    public static String buildStringFromThree(int capacity, String a, String b, String c) {
        return new StringBuilder(capacity)
                .append(a)
                .append(b)
                .append(c)
                .toString();
    }

    public static CustomField putStringField(Map myMap, String key, String value) {
        myMap.put(key, value);
        return new CustomField();
    }

    /**
     * trim() strips leading and trailing characters up to U+0020, so spaces, tabs and newlines at
     * the ends are dropped.
     */
    public static String getTrimmedText(EditText editView) {
        return editView.getText().toString().trim();
    }

    public static CustomField putListFieldArray(Map myMap, String key, ArrayList choice) {
        myMap.put(key, choice);
        return new CustomField();
    }

    /**
     * The result takes the form " <view>, adapter:<a>, layout:<l>, context:<c>" after any text
     * already in sb, with each part taken from toString().
     */
    public static String appendViewValue(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter()).append(", layout:")
                .append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext());
        return sb.toString();
    }

    /**
     * Same as getTrimmedText, for CustomEditText.
     */
    public static String getTrimmedCustomText(CustomEditText editView) {
        return editView.getText().toString().trim();
    }

    /**
     * Uses integer division, which truncates toward zero: r 17, mod 2, d 3, k 4 gives 11 / 4 = 2;
     * k of 0 throws ArithmeticException.
     */
    public static int computeQuotient(int mod, int d, int r, int k) {
        return (r - mod * d) / k;
    }

    /**
     * The token is appended to sb, so the returned string also holds whatever sb contained before.
     */
    public static String appendAccessToken(User user, StringBuilder sb) {
        sb.append(user.getAccess_token());
        return sb.toString();
    }

    public static String concatStringInt(String s, int i) {
        return s + i;
    }

    /**
     * Null strings appear as "null": ("Step ", 2, " done") gives Step 2 done.
     */
    public static String concatStringIntString(String a, int b, String label) {
        return a + b + label;
    }

    public static String concatStringIntStringString(String s, int i, String x, String y) {
        return s + i + x + y;
    }

    public static String concatStringLong(String a, long b) {
        return a + b;
    }

    public static String concatStringFragmentString(String text, Fragment fragment, String suffix) {
        return text + fragment + suffix;
    }

    public static String concatTwoStrings(String a, String b) {
        return a + b;
    }

    public static String concatThreeStrings(String a, String b, String c) {
        return a + b + c;
    }

    /**
     * A new SimpleDateFormat per call uses the default locale and is never shared between threads;
     * an invalid pattern throws IllegalArgumentException.
     */
    public static String formatDate(String requiredFormat, Date date) {
        return new SimpleDateFormat(requiredFormat).format(date);
    }

    public static String appendIntAndString(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * Only x passes through SizeCalculator.computeSize; y, z and w are added as given.
     */
    public static int sumIntegers(int x, int y, int z, int w) {
        return SizeCalculator.computeSize(x) + y + z + w;
    }

    /**
     * Both chars are appended as characters, e.g. ("a", '=', 'b') adds a=b.
     */
    public static String appendTwoChars(StringBuilder sb, String text, char delimiter, char param) {
        sb.append(text);
        sb.append(delimiter);
        sb.append(param);
        return sb.toString();
    }

    public static String appendTwoStrings(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    // The members below are the forms the callers use for the helpers above.

    public static String concat(String a, int b, String label) {
        // Gives the same string as concatStringIntString, as do concatMessage and
        // buildStatusMessage below.
        return concatStringIntString(a, b, label);
    }

    public static String concat(String s, int i, String x, String y) {
        return concatStringIntStringString(s, i, x, y);
    }

    public static String concatMessage(String a, int b, String label) {
        return concatStringIntString(a, b, label);
    }

    public static String buildStatusMessage(String a, int b, String label) {
        return concatStringIntString(a, b, label);
    }

    public static String buildStatusMessageWithSeparator(String s, int i, String separator, String message) {
        return concatStringIntStringString(s, i, separator, message);
    }

    public static StringBuilder builderOf(String prefix, int value, String suffix) {
        return newStringBuilderWithInt(prefix, value, suffix);
    }

    /**
     * appendAndSetText and concatStringBuilder both run setTextFromBuilder unchanged.
     */
    public static void appendAndSetText(StringBuilder sb, Object value, String line, int lineCount, EditText editView) {
        setTextFromBuilder(sb, value, line, lineCount, editView);
    }

    public static void concatStringBuilder(StringBuilder sb, Object value, String line, int lineCount, EditText editView) {
        setTextFromBuilder(sb, value, line, lineCount, editView);
    }

    public static void applyBackgroundDrawable(Context context, int drawable, View view) {
        setBackgroundFromResource(context, drawable, view);
    }

    public static void showDialog(int color, Window window, AlertDialog dialog, int requestWindowFeature) {
        showColoredDialog(color, window, dialog, requestWindowFeature);
    }

    /**
     * fromJson and parseJson both delegate to fromJson2 and return the parsed object typed as
     * Object.
     */
    public static Object fromJson(String json, Class c) {
        return fromJson2(json, c);
    }

    public static Object parseJson(String json, Class c) {
        return fromJson2(json, c);
    }

    /**
     * Returns the new disposition while list receives master, exactly as createDisposition does.
     */
    public static DispositionMaster addAndCreateDisposition(
            String uuid, String key, String name, ArrayList list, DispositionMaster master) {
        return createDisposition(uuid, key, name, list, master);
    }

    public static void addItems(ArrayList list, DispositionMaster one, DispositionMaster two, DispositionMaster three, DispositionMaster four) {
        addFourDispositions(list, one, two, three, four);
    }

    /**
     * Unlike getTrimmedText, this keeps the surrounding whitespace.
     */
    public static String textOf(EditText editView) {
        return editView.getText().toString();
    }

    /**
     * Logs message and the exception's stack trace at error level under the tag HelperUtils.
     */
    public static void logError(String message, Exception e) {
        android.util.Log.e("HelperUtils", message, e);
    }
}
