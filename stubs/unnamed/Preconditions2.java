// Stand-in for Compose UI's precondition helper: throws IllegalStateException with the message.
package unnamed;

public final class Preconditions2 {
    private Preconditions2() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
