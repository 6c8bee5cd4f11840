// Stand-in for Material3's ripple node: its settings, and the ripple node it delegates to while one is configured.
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;

import java.util.ArrayList;
import java.util.List;

public class RippleHostNode {
    public InteractionSource interactionSource;
    public boolean bounded;
    public float radius;
    public RippleNodeImpl rippleNode;
    public final List<Object> delegates = new ArrayList<>();

    public void delegate(Object node) {
        delegates.add(node);
    }

    public void undelegate(Object node) {
        delegates.remove(node);
    }
}
