package unnamed;

import java.util.NoSuchElementException;

/**
 * Shared throw helpers (merged outlines of the compiled libraries).
 */
public final class Exceptions {
    private Exceptions() {
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    /** Kotlin's exhaustive-when failure. */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
