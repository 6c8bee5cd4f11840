package unnamed;

/**
 * Shared throw helpers (merged outlines of the compiled libraries).
 */
public final class Assertions {
    private Assertions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failState(String message) {
        throw new IllegalStateException(message);
    }
}
