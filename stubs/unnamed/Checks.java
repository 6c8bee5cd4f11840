// Stand-in for the libraries' precondition helpers (Dagger and Kotlin null checks).
package unnamed;

public final class Checks {
    private Checks() {
    }

    /** A @Provides method must not return null. */
    public static Object checkProvided(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }

    public static Object notNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** Outlined failed check: throws with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwUninitialized(String propertyName) {
        throw new kotlin.UninitializedPropertyAccessException("lateinit property " + propertyName + " has not been initialized");
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
