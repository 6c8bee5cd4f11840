// Stand-in for a piece of the Google Mobile Ads SDK's internals: the registry of running tasks.
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class TaskRegistry {
    public static final Set tasks = Collections.synchronizedSet(new HashSet());
}
