// Stand-in for Kotlin's error() as compiled into a bundled library: it throws IllegalStateException.
package unnamed;

public final class RuntimeErrors {
    private RuntimeErrors() {
    }

    public static void report(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
