// Stands in for the R class that an Android build generates for the androidx.work library (its AAR
// ships none); as in such a build, its ids are the app's own.
package androidx.work;

public final class R {
    public static final class bool {
        public static final int workmanager_test_configuration = com.solvavel.encollect_demo.R.bool.workmanager_test_configuration;
    }
    public static final class id {
        public static final int title = com.solvavel.encollect_demo.R.id.title;
    }
}
