// Stands in for the R class that an Android build generates for the androidx.lifecycle:lifecycle-viewmodel library (its AAR
// ships none); as in such a build, its ids are the app's own.
package androidx.lifecycle.viewmodel;

public final class R {
    public static final class id {
        public static final int view_tree_view_model_store_owner = com.solvavel.encollect_demo.R.id.view_tree_view_model_store_owner;
    }
}
