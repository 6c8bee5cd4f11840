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
}
