// Stands in for the R class that an Android build generates for the androidx.transition library
// (its AAR ships none); as in such a build, its ids are the app's own.
package androidx.transition;

public final class R {
    public static final class id {
        public static final int transition_position = com.solvavel.encollect_demo.R.id.transition_position;
    }
}
