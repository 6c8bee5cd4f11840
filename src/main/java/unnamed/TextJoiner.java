package unnamed;

/**
 * Shared string helpers (merged outlines of the compiled libraries).
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    /** Appends the three parts to builder and returns the text. */
    public static String joinTo(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }
}
