/*
 * Pairs a density object with a layout direction so that one object can act as a layout measure
 * scope. Every unit conversion is forwarded unchanged to the wrapped density. The direction is
 * read from its own field, and layout builds the measure result itself. Both values are supplied
 * once at construction and are never checked for null here.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.unit.LayoutDirection;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class DensityWrapper implements LayoutMeasureScope, UnitDensity {
   public final UnitDensity density;
   public final LayoutDirection layoutDirection;

   @Override
   public final long toDpSize(float value) {
      return this.density.toDpSize(value);
   }

   @Override
   public final float pxToDp(int value) {
      return this.density.pxToDp(value);
   }

   @Override
   public final float dpToPx(float value) {
      return this.density.dpToPx(value);
   }

   @Override
   public final float getFontScale() {
      return this.density.getFontScale();
   }

   @Override
   public final boolean isNonLinearFontScale() {
      return this.density.isNonLinearFontScale();
   }

   @Override
   public final float dpToSp(float value) {
      return this.density.dpToSp(value);
   }

   @Override
   public final MeasureResult layout(int width, int height, Map alignmentLines, Function1 placementBlock, Function1 rulers) {
      if (width < 0) {
         width = 0;
      }

      if (height < 0) {
         height = 0;
      }

      // each dimension has to fit into 24 bits
      if ((width & ~0xffffff) != 0 || (~0xffffff & height) != 0) {
         // This branch is reached, for example, with width 16777216 (0x1000000), because its bit
         // 24 survives the mask. The message reports the values after clamping.
         LayoutErrors.throwIllegalArgument("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
      }

      return new MeasureResultImpl(width, height, alignmentLines, placementBlock);
   }

   @Override
   public final float getDensity() {
      return this.density.getDensity();
   }

   @Override
   public final int roundToPx(float value) {
      return this.density.roundToPx(value);
   }

   @Override
   public final long toDpSizeFromSize(long value) {
      return this.density.toDpSizeFromSize(value);
   }

   @Override
   public final LayoutDirection getLayoutDirection() {
      return this.layoutDirection;
   }

   @Override
   public final float toDp(long value) {
      return this.density.toDp(value);
   }

   @Override
   public final long toSpSize(float value) {
      return this.density.toSpSize(value);
   }

   @Override
   public final long toSize(long value) {
      return this.density.toSize(value);
   }

   @Override
   public final float toFontSize(long value) {
      return this.density.toFontSize(value);
   }

   public DensityWrapper(UnitDensity density, LayoutDirection layoutDirection) {
      super();
      this.density = density;
      this.layoutDirection = layoutDirection;
   }
}
