// Stands in for the R class that an Android build generates for the androidx.lifecycle:lifecycle-runtime library (its AAR
// ships none); as in such a build, its ids are the app's own.
package androidx.lifecycle.runtime;

public final class R {
    public static final class id {
        public static final int view_tree_lifecycle_owner = com.solvavel.encollect_demo.R.id.view_tree_lifecycle_owner;
    }
}
