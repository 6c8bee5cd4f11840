// Stand-in for the Kotlin standard library's string helpers.
package unnamed;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Drops one pair of surrounding double quotes, as a JSON string's text has. */
    public static String normalize(String text) {
        if (text.length() >= 2 && text.startsWith("\"") && text.endsWith("\"")) {
            return text.substring(1, text.length() - 1);
        }
        return text;
    }

    /** Kotlin's trimEnd(vararg chars): drops the trailing characters that are among chars. */
    public static String trimEnd(String text, char... chars) {
        int end = text.length();
        outer:
        while (end > 0) {
            char c = text.charAt(end - 1);
            for (char t : chars) {
                if (c == t) {
                    end--;
                    continue outer;
                }
            }
            break;
        }
        return text.substring(0, end);
    }
}
