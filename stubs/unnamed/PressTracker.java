// Stand-in for Compose's clickable node: the press interaction it has emitted and not yet ended.
package unnamed;

import androidx.compose.foundation.interaction.PressInteraction;

public final class PressTracker {
    public PressInteraction.Press currentPress;
}
