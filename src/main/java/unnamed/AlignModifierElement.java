/*
 * Compose modifier element that carries a horizontal bias alignment for an AlignNode. create
 * builds a fresh node holding the alignment, and update copies the alignment onto a node the
 * framework reuses. Equality compares the alignments and the hash uses only the bias, so the
 * framework can tell whether the element changed.
 */
package unnamed;

import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.platform.InspectorInfo;

public final class AlignModifierElement extends ModifierNodeElement {
    public final BiasAlignment.Horizontal alignment;

    public AlignModifierElement(BiasAlignment.Horizontal alignment) {
        this.alignment = alignment;
    }

    @Override
    public final Modifier.Node create() {
        AlignNode node = new AlignNode();
        node.alignment = this.alignment;
        return node;
    }
    

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        AlignModifierElement other =  o instanceof AlignModifierElement ? (AlignModifierElement) o : null;
        if (other == null) return false;
        return this.alignment.equals(other.alignment);
    }

    @Override
    public final int hashCode() {
        // BiasAlignment.Horizontal holds only its bias, so hashing that float stays consistent
        // with equals.
        return Float.hashCode(this.alignment.getBias());
    }

    @Override
    public final void inspectableProperties(InspectorInfo info) {
        info.setName("align");
        info.setValue(alignment);
    }

    @Override
    public final void update(Modifier.Node node) {
        AlignNode align = (AlignNode) node;
        align.alignment = alignment;
    }
}
