// Stands in for the R class that an Android build generates for the androidx.customview
// poolingcontainer library (its AAR ships none); as in such a build, its ids are the app's own.
package androidx.customview.poolingcontainer;

public final class R {
    public static final class id {
        public static final int is_pooling_container_tag = com.solvavel.encollect_demo.R.id.is_pooling_container_tag;
        public static final int pooling_container_listener_holder_tag = com.solvavel.encollect_demo.R.id.pooling_container_listener_holder_tag;
    }
}
