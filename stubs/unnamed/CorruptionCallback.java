// Stand-in for DataStore's corruption handler as its no-op form implements it (not suspending).
package unnamed;

import androidx.datastore.core.CorruptionException;

public interface CorruptionCallback {
    Object handleCorruption(CorruptionException exception);
}
