// Stand-in for Dp's static equality helper (Dp.equals-impl0), which Java cannot name.
package unnamed;

public final class DpUnits {
    private DpUnits() {
    }

    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }
}
