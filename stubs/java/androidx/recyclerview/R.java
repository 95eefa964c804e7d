// Stands in for the R class that an Android build generates for the androidx.recyclerview library
// (its AAR ships none); as in such a build, its attributes are the app's own (values/attrs.xml).
package androidx.recyclerview;

public final class R {
    public static final class attr {
        public static final int recyclerViewStyle = com.solvavel.encollect_demo.R.attr.recyclerViewStyle;
    }
    public static final class styleable {
        public static final int[] RecyclerView = com.solvavel.encollect_demo.R.styleable.RecyclerView;
        public static final int RecyclerView_android_clipToPadding = com.solvavel.encollect_demo.R.styleable.RecyclerView_android_clipToPadding;
        public static final int RecyclerView_android_descendantFocusability = com.solvavel.encollect_demo.R.styleable.RecyclerView_android_descendantFocusability;
        public static final int RecyclerView_android_orientation = com.solvavel.encollect_demo.R.styleable.RecyclerView_android_orientation;
        public static final int RecyclerView_fastScrollEnabled = com.solvavel.encollect_demo.R.styleable.RecyclerView_fastScrollEnabled;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = com.solvavel.encollect_demo.R.styleable.RecyclerView_fastScrollHorizontalThumbDrawable;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = com.solvavel.encollect_demo.R.styleable.RecyclerView_fastScrollHorizontalTrackDrawable;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = com.solvavel.encollect_demo.R.styleable.RecyclerView_fastScrollVerticalThumbDrawable;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = com.solvavel.encollect_demo.R.styleable.RecyclerView_fastScrollVerticalTrackDrawable;
        public static final int RecyclerView_layoutManager = com.solvavel.encollect_demo.R.styleable.RecyclerView_layoutManager;
        public static final int RecyclerView_reverseLayout = com.solvavel.encollect_demo.R.styleable.RecyclerView_reverseLayout;
        public static final int RecyclerView_spanCount = com.solvavel.encollect_demo.R.styleable.RecyclerView_spanCount;
        public static final int RecyclerView_stackFromEnd = com.solvavel.encollect_demo.R.styleable.RecyclerView_stackFromEnd;
    }
}
