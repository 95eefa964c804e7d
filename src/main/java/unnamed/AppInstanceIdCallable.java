/*
 * Callable that returns a string id from FirebaseAnalytics: it tries b() first, then a.zzh(),
 * whose non-null result goes to a(...) before being returned.
 */
package unnamed;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public final class AppInstanceIdCallable implements Callable {

    public final FirebaseAnalytics analytics;

    public AppInstanceIdCallable(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Object call() throws TimeoutException {
        String cachedId = this.analytics.b();
        if (cachedId != null) {
            return cachedId;
        }
        String fetchedId = this.analytics.a.zzh();
        if (fetchedId != null) {
            this.analytics.a(fetchedId);
            return fetchedId;
        }
        // When both sources give null, the call ends with TimeoutException, never with a null
        // result.
        throw new TimeoutException();
    }
}
