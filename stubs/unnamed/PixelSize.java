// Stand-in for Coil's Dimension.Pixels: a size in pixels.
package unnamed;

public final class PixelSize extends SizeDimension {
    public final int px;

    public PixelSize(int px) {
        this.px = px;
    }

    @Override
    public String toString() {
        return String.valueOf(px);
    }
}
