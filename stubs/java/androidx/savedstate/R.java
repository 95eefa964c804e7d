// Stands in for the R class that an Android build generates for the androidx.savedstate library (its AAR
// ships none); as in such a build, its ids are the app's own.
package androidx.savedstate;

public final class R {
    public static final class id {
        public static final int view_tree_saved_state_registry_owner = com.solvavel.encollect_demo.R.id.view_tree_saved_state_registry_owner;
    }
}
