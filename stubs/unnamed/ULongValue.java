// Stand-in for a boxed kotlin.ULong (Java cannot construct or unwrap the value class): the raw 64 bits.
package unnamed;

public final class ULongValue {
    public final long value;

    public ULongValue(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ULongValue && ((ULongValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toUnsignedString(value);
    }
}
