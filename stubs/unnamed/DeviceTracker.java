// Stand-in for WhisperLink's device tracker of the second discovery manager: uuid to TrackedDevice under a lock.
package unnamed;

import java.util.HashMap;

public class DeviceTracker {
    public final HashMap primary = new HashMap();
    public final Object secondary = new Object();
}
