// Stand-in for a boxed Compose Color (Java cannot name Color's box-impl or equals-impl0).
package unnamed;

public final class PackedColor {
    /** Color.Unspecified. */
    public static final long UNSPECIFIED = 16L;
    public final long value;

    public PackedColor(long value) {
        this.value = value;
    }

    public static boolean equalsValue(long first, long second) {
        return first == second;
    }
}
