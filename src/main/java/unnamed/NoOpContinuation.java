package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public class NoOpContinuation implements Continuation {
    // The host is accepted but not kept
    public NoOpContinuation(ContinuationHost host) {}

    @Override
    public Object then(@NonNull Task task) {
        return null;
    }
}
