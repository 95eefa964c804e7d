/*
 * Holds a RoomDatabase and a set of LiveData compared by reference, not equals, so distinct but
 * equal LiveData objects are kept as separate entries.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class LiveDataTracker {
    public final RoomDatabase database;
    
    @VisibleForTesting
    public final Set<LiveData> activeLiveData = Collections
            .newSetFromMap(new IdentityHashMap<LiveData, Boolean>());
    

    public LiveDataTracker(RoomDatabase database) {
        this.database = database;
    }


}
