/*
 * A brush that paints a single packed long color. applyTo writes that color to the paint, scaled
 * by the given alpha, and clears any shader. Equality goes through ua0.c on the color, while
 * hashing uses Long.hashCode of the raw value.
 */
package unnamed;

public final class SolidColorBrush extends r00 {
  public final long color;

  public SolidColorBrush(long color) {
    this.color = color;
  }

  @Override
  public final void applyTo_Pq9zytI(long size, tb3 target, float alpha) {
    PaintImpl paint = (PaintImpl) target;
    // The paint's own alpha is reset to 1 so the color value alone carries opacity; otherwise an
    // alpha left on the paint would compound with it.
    paint.setAlpha(1.0F);
    long color = this.color;

    if (alpha != 1.0F) {
      // Skipped when alpha is exactly 1, leaving the stored color unchanged.
      color = ua0.b(ua0.d(color) * alpha, color);
    }

    paint.setColor(color);
    // A shader left from an earlier brush is removed, so the solid color is what gets drawn.
    if (paint.shader != null) {
      paint.setShader(null);
    }

  }

  @Override
  public final String toString() {
    return "SolidColor(value=" + ua0.i(this.color) + ")";
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof SolidColorBrush)) {
      return false;
    } else {
      SolidColorBrush other = (SolidColorBrush) obj;
      if (!ua0.c(this.color, other.color)) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final int hashCode() {
    int hashSeed = ua0.n;
    return Long.hashCode(this.color);
  }
}
