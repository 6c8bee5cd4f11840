/*
 * Compose modifier element that carries a minimum width and height and applies them to a
 * MinSizeNode. create builds a fresh node and update copies the same two values onto an existing
 * node. equals and hashCode let Compose tell whether an existing node can be updated rather than
 * replaced.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.platform.InspectorInfo;
import androidx.compose.ui.platform.ValueElementSequence;

final class DefaultMinSizeElement extends ModifierNodeElement {
    public final float minWidth;
    public final float minHeight;

    public DefaultMinSizeElement(float minWidth, float minHeight) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
    }

    @Override
    public final Modifier.Node create() {
        MinSizeNode ret = new MinSizeNode();
        ret.minWidth = minWidth;
        ret.minHeight = minHeight;
        return ret;
    }

    @Override
    public final boolean equals(Object other) {
        // Both dimensions must match according to DpValue.areEqual for two elements to count as
        // equal.
        return other instanceof DefaultMinSizeElement &&
                DpValue.areEqual(minWidth, ((DefaultMinSizeElement) other).minWidth) &&
                DpValue.areEqual(minHeight, ((DefaultMinSizeElement) other).minHeight);
    }

    @Override
    public final int hashCode() {
        // Combines the two float hashes with the usual multiplier of 31.
        int result = Float.hashCode(minWidth);
        return result * 31 + Float.hashCode(minHeight);
    }

    @Override
    public final void inspectableProperties(InspectorInfo y) {
        // Reports itself as defaultMinSize, with both sizes wrapped as DpValue, for inspection
        // tools.
        y.setName("defaultMinSize");
        ValueElementSequence properties = y.getProperties();
        properties.set("minWidth", new DpValue(minWidth));
        properties.set("minHeight", new DpValue(minHeight));
    }

    @Override
    public final void update(Modifier.Node xv) {
        // Overwrites both fields so a reused node ends up matching this element.
        MinSizeNode node = (MinSizeNode) xv;
        node.minWidth = minWidth;
        node.minHeight = minHeight;
    }
}
