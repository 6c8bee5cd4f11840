// Stand-in for a boxed Compose Velocity: its two floats packed in one long.
package unnamed;

public final class PackedValue {
    public final long bits;

    public PackedValue(long bits) {
        this.bits = bits;
    }
}
