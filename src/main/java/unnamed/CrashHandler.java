/*
 * Handles a crash event by locking the shared core object, logging the exception with the thread's
 * name, unregistering two broadcast receivers the first time only, and then queuing a
 * CrashHandlingTask on the core's executor.
 */
package unnamed;

import io.fabric.sdk.android.Fabric;

import java.util.Date;

public class CrashHandler implements CrashEvents.CrashListener {
    public final u8 core;

    public CrashHandler(u8 core) {
        this.core = core;
    }

    @Override
    public void uncaughtException(CrashEvents.CrashEvent crashEvent, Thread thread, Throwable throwable, boolean z) {
        u8 target = this.core;
        // The lock covers the log, the unregistration and the queuing, so crashes on several
        // threads pass through this block one at a time.
        synchronized (target) {
            Fabric.getLogger().d("CrashlyticsCore", "Crashlytics is handling uncaught exception \"" + throwable + "\" from thread " + thread.getName());
            ReceiverRegistration receiverRegistration = target.receiverRegistration;
            // Unregister both receivers only once
            if (receiverRegistration.registered.getAndSet(false)) {
                receiverRegistration.context.unregisterReceiver(receiverRegistration.secondReceiver);
                receiverRegistration.context.unregisterReceiver(receiverRegistration.firstReceiver);
            }
            // The Date is taken here, before the task waits in the queue, and the flag z is passed
            // on unchanged.
            target.executor.execute(new CrashHandlingTask(target, new Date(), thread, throwable, crashEvent, z));
        }
    }
}
