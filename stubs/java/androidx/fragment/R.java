// Stands in for the R class that an Android build generates for the androidx.fragment library (its AAR
// ships none); as in such a build, its ids are the app's own.
package androidx.fragment;

public final class R {
    public static final class id {
        public static final int fragment_container_view_tag = com.solvavel.encollect_demo.R.id.fragment_container_view_tag;
        public static final int special_effects_controller_view_tag = com.solvavel.encollect_demo.R.id.special_effects_controller_view_tag;
        public static final int visible_removing_fragment_view_tag = com.solvavel.encollect_demo.R.id.visible_removing_fragment_view_tag;
    }
}
