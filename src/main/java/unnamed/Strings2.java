package unnamed;

/**
 * Shared static helpers (merged outlines of the compiled libraries).
 */
public final class Strings2 {
    private Strings2() {
    }

    /** Appends value to builder and logs the result under tag. */
    public static void log(StringBuilder builder, String value, String tag) {
        builder.append(value);
        AppLogger.log(tag, builder.toString());
    }

    /** Ordinal of an unboxed enum value (stored as ordinal + 1, 0 being null). */
    public static int toIndex(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    /** Joins the parts into one string. */
    public static String format(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** A builder holding the parts joined, for further appends. */
    public static StringBuilder newBuilder(String... parts) {
        return new StringBuilder(format(parts));
    }

    /** Appends value to builder and logs the result under tag, as a debug line. */
    public static void logWithTag(StringBuilder builder, String value, String tag) {
        builder.append(value);
        AppLogger.debug(tag, builder.toString());
    }

    public static void appendAndLog(StringBuilder builder, String value, String tag) {
        log(builder, value, tag);
    }

    public static void logAppended(StringBuilder builder, String value, String tag) {
        log(builder, value, tag);
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        return newBuilder(first, second, third);
    }

    /** Appends value and the closing character, and returns the text (outlined toString end). */
    public static String appendClosing(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }

    /** Joins the parts into one string. */
    public static String concat(String... parts) {
        return format(parts);
    }

    /** Compose's outlined composite-key-hash update of a new layout node. */
    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, ComposeSetter setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), setter);
    }

    /** Compose's outlined composite-key-hash update of a new layout node, with the real setter. */
    public static void updateKeyHash(int hash, androidx.compose.runtime.Composer composer, int value, kotlin.jvm.functions.Function2 setter) {
        composer.updateRememberedValue(Integer.valueOf(hash));
        composer.apply(Integer.valueOf(value), setter);
    }

    /** Appends value and the closing character, and returns the text (outlined toString end). */
    public static String appendClose(StringBuilder builder, float value, char end) {
        return builder.append(value).append(end).toString();
    }
}
