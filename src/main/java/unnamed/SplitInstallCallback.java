/*
 * Holds one fake install session's module lists, id and deferred flag, and passes each callback on
 * to FakeSplitInstallManager.
 */
package unnamed;

import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager;

import java.util.List;

public final class SplitInstallCallback implements com.google.android.play.core.splitinstall.d {
    public final List pendingModules;
    public final boolean deferred;
    public final List requestedModules;
    public final long sessionId;
    public final FakeSplitInstallManager manager;

    public SplitInstallCallback(FakeSplitInstallManager manager, List pendingModules,
                         long sessionId, boolean deferred, List requestedModules) {
        this.manager = manager;
        this.pendingModules = pendingModules;
        this.sessionId = sessionId;
        this.deferred = deferred;
        this.requestedModules = requestedModules;
    }

    @Override
    public final void a() {
        // pendingModules are added to the manager's j before d is called with 5 and this session
        // id.
        this.manager.j.addAll(this.pendingModules);
        FakeSplitInstallManager.d(this.manager, 5, this.sessionId);
    }

    @Override
    public final void b() {
        // When deferred is true, b() does nothing.
        if (!this.deferred) {
            this.manager.e(this.requestedModules, this.pendingModules, this.sessionId, true);
        }
    }

    @Override
    public final void a(int errorCode) {
        // Only 6 and the received code go to f; the session id is not passed.
        this.manager.f(6, errorCode);
    }
}
