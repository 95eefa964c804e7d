// Stands in for the R class that an Android build generates for the androidx.preference library
// (not served here); as in such a build, its ids are the app's own.
package androidx.preference;

public final class R {
    public static final class id {
        public static final int alertTitle = com.solvavel.encollect_demo.R.id.alertTitle;
    }
}
