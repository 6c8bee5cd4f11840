/*
 * Derives a corner size by adding a fixed offset to another corner size's result, clamped so it
 * never drops below zero. The constructor collapses chains of offsets into one, so equality and
 * hashing compare only the innermost size and the summed offset.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class OffsetDimension implements CornerSize {
   public final CornerSize inner;
   public final float offset;

   @Override
   public final float getCornerSize(RectF bounds) {
      // For example, an inner size of 4.0 with offset -6.0 gives max(0, -2) = 0.
      return Math.max(0.0F, this.inner.getCornerSize(bounds) + this.offset);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OffsetDimension)) {
         return false;
      } else {
         OffsetDimension that = (OffsetDimension)other;
         return this.inner.equals(that.inner) && this.offset == that.offset;
      }
   }

   @Override
   public final int hashCode() {
      return Arrays.hashCode(new Object[]{this.inner, this.offset});
   }

   public OffsetDimension(float offset, CornerSize inner) {
      super();

      // nested offsets are flattened into a single one
      while (inner instanceof OffsetDimension) {
         OffsetDimension nested = (OffsetDimension)inner;
         inner = nested.inner;
         // For example, new OffsetDimension(2, new OffsetDimension(3, base)) stores base with
         // offset 5.
         offset += nested.offset;
      }

      this.inner = inner;
      this.offset = offset;
   }
}
