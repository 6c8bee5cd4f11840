// Stand-in for kotlin.Pair as R8 left it: two values read straight from their fields.
package unnamed;

import java.util.Objects;

public final class TypedPair {
    public final Object first;
    public final Object second;

    public TypedPair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypedPair && Objects.equals(first, ((TypedPair) other).first)
                && Objects.equals(second, ((TypedPair) other).second);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(first) * 31 + Objects.hashCode(second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
