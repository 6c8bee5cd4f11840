// Stand-in for Kotlin's outlined toString helper: appends the value and the closing character.
package unnamed;

public final class StringBuilderUtil {
    private StringBuilderUtil() {
    }

    public static String appendEnd(StringBuilder builder, int value, char end) {
        return builder.append(value).append(end).toString();
    }
}
