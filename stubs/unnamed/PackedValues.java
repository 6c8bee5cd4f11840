// Stand-in for a Compose packed-value equality helper (the equals-impl0 of a long value class).
package unnamed;

public final class PackedValues {
    private PackedValues() {
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
