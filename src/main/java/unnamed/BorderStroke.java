/*
 * Immutable pairing of a stroke width with a solid color brush, with value equality, hashing and a
 * readable toString.
 */
package unnamed;

public final class BorderStroke {
    public final float width;
    public final SolidColorBrush brush;

    public BorderStroke(float width,SolidColorBrush brush) {
       
        this.width = width;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object object) {
        // The width is compared through DpUnits.areEqual and the brush with equals; both must
        // match unless the object is this same instance.
        return this==object||(object instanceof BorderStroke  &&  DpUnits.areEqual(this.width,((BorderStroke)object).width)) && this.brush.equals(((BorderStroke)object ).brush);
    }

    @Override
    public final int hashCode() {
        // Width hash times 31 plus brush hash, covering the two fields equals checks.
        return ( Float.hashCode(this.width) * 31) + this.brush.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BorderStroke(width=");
        CommonHelpers.appendWithSuffix(this.width, builder, ", brush=");
        return builder.append(this.brush).append(')').toString();
    }
}
