// Stands in for the R class that an Android build generates for the androidx.startup library (its
// AAR ships none); as in such a build, its ids are the app's own.
package androidx.startup;

public final class R {
    public static final class string {
        public static final int androidx_startup = com.solvavel.encollect_demo.R.string.androidx_startup;
    }
}
