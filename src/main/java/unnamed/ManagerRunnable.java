/*
 * When run, passes the value of FakeSplitInstallManager.n.get() to f.a on the held manager
 * instance.
 */
package unnamed;

import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager;

public final class ManagerRunnable implements Runnable {

    public final FakeSplitInstallManager manager;

    public ManagerRunnable(FakeSplitInstallManager fakeSplitInstallManager) {
        this.manager = fakeSplitInstallManager;
    }

    @Override
    public final void run() {
        this.manager.f.a(FakeSplitInstallManager.n.get());
    }
}
