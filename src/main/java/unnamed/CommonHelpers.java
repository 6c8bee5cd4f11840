package unnamed;

/**
 * Shared static helpers (merged outlines of the compiled libraries).
 */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    /** Appends value to builder and logs the result under tag. */
    public static void appendAndLog(StringBuilder builder, String value, String tag) {
        builder.append(value);
        AppLogger.log(tag, builder.toString());
    }

    /** Appends a Dp value and then suffix. */
    public static void appendWithSuffix(float value, StringBuilder builder, String suffix) {
        builder.append(Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp");
        builder.append(suffix);
    }

    /** Ordinal of an unboxed enum value (stored as ordinal + 1, 0 being null). */
    public static int ordinalOf(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }
}
