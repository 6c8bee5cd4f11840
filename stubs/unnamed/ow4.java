// Stand-in for Compose's Transition under its R8 name: current state, target state and segment.
package unnamed;

import androidx.compose.runtime.MutableState;

public abstract class ow4 {
    /** Target state. */
    public MutableState d;

    /** Current state. */
    public abstract Object c();

    /** Current segment (initial and target state). */
    public abstract Object f();
}
