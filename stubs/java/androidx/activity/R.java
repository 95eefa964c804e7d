// Stands in for the R class that an Android build generates for the androidx.activity library (its AAR
// ships none); as in such a build, its ids are the app's own.
package androidx.activity;

public final class R {
    public static final class id {
        public static final int view_tree_on_back_pressed_dispatcher_owner = com.solvavel.encollect_demo.R.id.view_tree_on_back_pressed_dispatcher_owner;
        public static final int report_drawn = com.solvavel.encollect_demo.R.id.report_drawn;
    }
}
