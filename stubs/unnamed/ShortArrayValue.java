// Stand-in for a boxed kotlin.UShortArray (Java cannot construct the value class): the backing shorts.
package unnamed;

public final class ShortArrayValue {
    public final short[] storage;

    public ShortArrayValue(short[] storage) {
        this.storage = storage;
    }
}
