/*
 * Callback with two uses chosen by the constructor. Kind 0 centres a child in a box of width start
 * and height end. Kind 1 builds the text selection outline for the range start to end and appends
 * it to a destination path.
 */
package unnamed;

import android.graphics.Path;

import androidx.compose.ui.layout.Placeable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class SelectionPathLambda implements Function1 {
    public final int kind;
    public final int end;
    public final int start;
    public final Object target;

    public SelectionPathLambda(int start, Placeable child, int end) {
        this.kind = 0;
        this.start = start;
        this.target = child;
        this.end = end;
    }

    @Override
    public final Object invoke(Object canvasDrawScope) {
        switch (this.kind) {
            case 0:
                Placeable child = (Placeable) this.target;
                ((Placeable.PlacementScope) canvasDrawScope).place(child,
                        MathKt.roundToInt((this.start - child.getWidth()) / 2.0f),
                        MathKt.roundToInt((this.end - child.getHeight()) / 2.0f), 0.0f);
                return Unit.INSTANCE;
            default:
                PathWrapper destination = (PathWrapper) this.target;
                TextLayoutInfo layoutResult = (TextLayoutInfo) canvasDrawScope;
                ParagraphLayout paragraph = layoutResult.paragraph;
                // Both ends are converted with toLayoutOffset before the range check, so the check
                // applies to layout positions.
                int startOffset = layoutResult.toLayoutOffset(this.start);
                int endOffset = layoutResult.toLayoutOffset(this.end);
                CharSequence charSequence = paragraph.text;
                // Example: startOffset 5 and endOffset 3 break the start-not-after-end rule and
                // are reported through Errors.reportIllegalArgument.
                if (startOffset < 0 || startOffset > endOffset || endOffset > charSequence.length()) {
                    Errors.reportIllegalArgument(TextBuilders.builderOf("start(", startOffset, ") or end(", endOffset, ") is out of range [0..")
                            .append(charSequence.length()).append("], or start > end!").toString());
                }
                Path path = new Path();
                TextLayoutWrapper layout = paragraph.layout;
                layout.staticLayout.getSelectionPath(startOffset, endOffset, path);
                int topPadding = layout.topPadding;
                // Shifts the path down by the layout's top padding. Zero padding or an empty path
                // needs no shift.
                if (topPadding != 0 && !path.isEmpty()) {
                    path.offset(0.0f, topPadding);
                }
                PathWrapper selectionPath = new PathWrapper(path);
                float topOffset = layoutResult.topOffset;
                // Packed offset: x = 0 in the high 32 bits, y = topOffset in the low 32 bits.
                selectionPath.translate((long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(topOffset) & 0xffffffffL);
                destination.addPath(selectionPath, 0L);
                return Unit.INSTANCE;
        }
    }

    public SelectionPathLambda(PathWrapper destination, int start, int end) {
        this.kind = 1;
        this.target = destination;
        this.start = start;
        this.end = end;
    }
}
