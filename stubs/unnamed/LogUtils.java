// Stand-in for Kotlin's outlined data-class hash step for a float field: adds the float's hash to acc, then multiplies by factor.
package unnamed;

public final class LogUtils {
    private LogUtils() {
    }

    public static int combine(int acc, float value, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }
}
