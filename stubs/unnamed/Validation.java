// Stand-in for Compose's argument check helper.
package unnamed;

public final class Validation {
    private Validation() {
    }

    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }
}
