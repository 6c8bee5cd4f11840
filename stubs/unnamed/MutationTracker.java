// Stand-in for a Compose scrollable/draggable state: its mutex, the scope blocks run on and whether one is running.
package unnamed;

import androidx.compose.foundation.MutatorMutex;

public class MutationTracker {
    public final MutableValue runningState = new MutableValue(Boolean.FALSE);
    public final MutatorMutex mutex = new MutatorMutex();
    public Object receiver;
}
