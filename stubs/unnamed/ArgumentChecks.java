// Stand-in for an outlined Kotlin require(): throws IllegalArgumentException with the message.
package unnamed;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
