// Stand-in for the lifecycle view-model factory's outlined reflection failure: rethrows unchecked.
package unnamed;

public final class ReflectionErrors {
    private ReflectionErrors() {
    }

    public static void rethrow(String message, Exception cause, Class clazz) {
        throw new RuntimeException(message + clazz, cause);
    }
}
