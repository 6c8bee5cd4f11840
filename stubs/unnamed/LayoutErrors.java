// Stand-in for Compose's outlined throwIllegalArgumentException.
package unnamed;

public final class LayoutErrors {
    private LayoutErrors() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
