// Stand-in for Coil's Size: a width and a height.
package unnamed;

public final class SizeSpec {
    public static final SizeSpec ORIGINAL = new SizeSpec(new SizeDimension(), new SizeDimension());
    public final SizeDimension width;
    public final SizeDimension height;

    public SizeSpec(SizeDimension width, SizeDimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return "Size(width=" + width + ", height=" + height + ")";
    }
}
