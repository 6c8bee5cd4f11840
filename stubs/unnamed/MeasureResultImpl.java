// Stand-in for the anonymous MeasureResult a Compose measure scope's layout() returns.
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;
import androidx.compose.ui.layout.MeasureResult;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class MeasureResultImpl implements MeasureResult {
    private final int width;
    private final int height;
    private final Map<AlignmentLine, Integer> alignmentLines;
    /**
     * Never run in this stub, as placeChildren is empty; Compose's layout() result runs this block
     * on placement.
     */
    private final Function1 placementBlock;

    public MeasureResultImpl(int width, int height, Map alignmentLines, Function1 placementBlock) {
        this.width = width;
        this.height = height;
        this.alignmentLines = alignmentLines;
        this.placementBlock = placementBlock;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public Map<AlignmentLine, Integer> getAlignmentLines() {
        return alignmentLines;
    }

    /** An intrinsics measure result is never placed. */
    @Override
    public void placeChildren() {
    }
}
