// Stands in for the R class that an Android build generates for the androidx.appcompat library
// (not served here); as in such a build, its ids are the app's own.
package androidx.appcompat;

public final class R {
    public static final class id {
        public static final int checkbox = com.solvavel.encollect_demo.R.id.checkbox;
        public static final int radio = com.solvavel.encollect_demo.R.id.radio;
    }
}
