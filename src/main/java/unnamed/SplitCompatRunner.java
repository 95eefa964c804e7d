/*
 * Runnable that calls a() on the SplitCompat's a_3 field and discards any Exception thrown.
 */
package unnamed;

import com.google.android.play.core.splitcompat.SplitCompat;

public final class SplitCompatRunner implements Runnable {
    
    public final SplitCompat compat;

    @Override
    public final void run() {
        try { this.compat.a_3.a(); } catch (Exception ignore) {}
    }

    public SplitCompatRunner(SplitCompat compat) {
        this.compat = compat;
    }
    
}
