// Stand-in for Kotlin's error() as compiled into the Compose code: it throws IllegalStateException.
package unnamed;

public final class ComposeErrors {
    private ComposeErrors() {
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }
}
