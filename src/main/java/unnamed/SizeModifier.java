/*
 * Placeable whose only effect is a measured size packed at construction from width and height.
 * placeAt does nothing, and alignmentPosition reports Integer.MIN_VALUE for every variant.
 */
package unnamed;

import androidx.compose.ui.layout.AlignmentLine;

import kotlin.jvm.functions.Function1;

public final class SizeModifier extends PlaceableBase {
        public final int variant;

        private final void updateSize(long j, float f, Function1 function1) {}

        private final void updateOffset(long j, float f, Function1 function1) {}

        private final void updateAlpha(long j, float f, Function1 function1) {}

        @Override
        public final int alignmentPosition(AlignmentLine key) {
            // Integer.MIN_VALUE is Compose's AlignmentLine.Unspecified, so no alignment line is
            // offered.
            switch (variant) {
                case 0: return Integer.MIN_VALUE;
                case 1: return Integer.MIN_VALUE;
            }
            return Integer.MIN_VALUE;
        }

        @Override
        public final void placeAt(long j, float f, Function1 function1) {
            switch (variant) {
                case 0: break;
                case 1: break;
            }
        }

        public SizeModifier(int width, int height, int variant) {
            super();
            this.variant = variant;
            // width goes into the high 32 bits, height into the low 32 bits
            switch (variant) {
                case 2:
                    // All variants pack the same way. For example, width 100 and height 50 give
                    // 0x0000006400000032, and the mask stops a negative height's sign bits from
                    // overwriting the width.
                    setMeasuredSize(height & 0xffffffffL | (long) width << 32);
                    break;
                case 1:
                    setMeasuredSize(height & 0xffffffffL | (long) width << 32);
                    break;
                default:
                    setMeasuredSize(height & 0xffffffffL | (long) width << 32);
                    break;
            }
        }
    }
