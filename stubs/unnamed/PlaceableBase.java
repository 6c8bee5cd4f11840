// Stand-in for Compose's Placeable as Java can extend it (the real placeAt has a '-' in its name).
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;

import kotlin.jvm.functions.Function1;

public abstract class PlaceableBase {
    /** Width in the high 32 bits, height in the low 32 bits. */
    public long measuredSize;

    public abstract int alignmentPosition(AlignmentLine line);

    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);

    public final void setMeasuredSize(long size) {
        this.measuredSize = size;
    }
}
