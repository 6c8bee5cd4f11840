// Stand-in for Tink's parameter checks: fail throws a GeneralSecurityException.
package unnamed;

import java.security.GeneralSecurityException;

public final class Errors {
    private Errors() {
    }

    public static void fail(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    /** Outlined Kotlin require() failure. */
    public static void reportIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Outlined Kotlin check()/error() failure. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Outlined Kotlin require() failure. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Outlined failure of an exhaustive when that matched no branch. */
    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
