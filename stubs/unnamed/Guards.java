// Stand-in for a piece of the Google Mobile Ads SDK internals: its null checks.
package unnamed;

public final class Guards {
    private Guards() {
    }

    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
