// Stand-in for Compose's Transition as its deferred animations use it: state, segment and animations.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AnimationOwner {
    public final List<Object> animations = new ArrayList<>();

    public abstract Object currentState();

    public abstract Object currentSegment();
}
