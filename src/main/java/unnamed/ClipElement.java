/*
 * Modifier element that holds a shape and a clip flag for a ClipNode. create builds a node with
 * both values, and update overwrites them on a node the framework reuses. equals and hashCode let
 * the framework decide whether a new element differs from the old one.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.platform.InspectorInfo;

final class ClipElement extends ModifierNodeElement {
    public final Shape shape;
    public final boolean clip;

    public ClipElement(Shape shape, boolean clip) {
        this.shape = shape;
        this.clip = clip;
    }

    @Override
    public final Modifier.Node create() {
        ClipNode node = new ClipNode();
        node.shape = this.shape;
        node.clip = this.clip;
        return node;
    }

    @Override
    public final void update(Modifier.Node node) {
        ClipNode p = (ClipNode) node;
        p.shape = this.shape;
        p.clip = this.clip;
    }

    @Override
    public final void inspectableProperties(InspectorInfo writer) {}

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            ClipElement  other = o instanceof ClipElement ? (ClipElement) o : null;
            // Anything that is not a ClipElement becomes null and so gives false; the shape goes
            // through Comparisons.areEqual and the flag through ==.
            if (other != null && Comparisons.areEqual(this.shape,other.shape ) && this.clip == other.clip) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Shape hash times 31 plus the flag hash, built from the same two fields equals compares.
        return Boolean.hashCode(this.clip) + this.shape.hashCode() * 31;
    }
}
