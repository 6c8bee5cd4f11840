// Stand-in for an outlined message builder: prefix followed by the number.
package unnamed;

public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String withPrefix(int value, String prefix) {
        return prefix + value;
    }

    /** Outlined hash step: adds the flag's hash to acc, then multiplies by factor. */
    public static int combineHash(int acc, int factor, boolean flag) {
        return (acc + Boolean.hashCode(flag)) * factor;
    }
}
