// Stand-in for Compose foundation's internal Box measure policy: the alignment children are placed with.
package unnamed;

import androidx.compose.ui.Alignment;

public final class BoxPolicy {
    public final Alignment alignment;
    public final boolean propagateMinConstraints;

    public BoxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }
}
