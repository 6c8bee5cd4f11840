/*
 * Builds a StringBuilder from three strings in order, or appends one string to a builder and
 * writes the builder's whole text as an Android debug log line under the given tag.
 */
package unnamed;

import android.util.Log;

/** Outlined string building of the app's code. */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder concat(String first, String second, String third) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        sb.append(third);
        return sb;
    }

    public static void appendAndLog(StringBuilder sb, String value, String tag) {
        sb.append(value);
        Log.d(tag, sb.toString());
    }
}
