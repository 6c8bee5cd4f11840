// Stand-in for Compose's Size(width, height) factory as R8 outlined it: packs the two floats in a long.
package unnamed;

public final class Sizes {
    private Sizes() {
    }

    public static long of(int width, int height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }
}
