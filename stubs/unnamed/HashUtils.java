// Stand-in for Kotlin's outlined hash step: adds the flag's hash to acc, then multiplies by factor.
package unnamed;

public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(int acc, int factor, boolean flag) {
        return (acc + Boolean.hashCode(flag)) * factor;
    }
}
