// Stand-in for a boxed Compose Size (two floats packed in a long) and its width and height readers.
package unnamed;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }

    public static float width(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue >> 32));
    }

    public static float height(long packedValue) {
        return Float.intBitsToFloat((int) (packedValue & 0xffffffffL));
    }
}
