// Stand-in for the libraries' shared failure helper.
package unnamed;

public final class Failures {
    private Failures() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void report(Exception error) {
        throw new IllegalStateException(error);
    }

    /** Outlined failed check with a formatted message. */
    public static void failFormat(String format, Object[] args) {
        throw new IllegalArgumentException(String.format(format, args));
    }

    /** Logs a failure with its cause. */
    public static void report(String message, Exception error) {
        android.util.Log.e("Failures", message, error);
    }
}
