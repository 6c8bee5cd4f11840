/*
 * Null-tolerant string equality and a case-insensitive substring test.
 */
package unnamed;

import java.util.Objects;

public final class StringChecks {
    private StringChecks() {
    }

    public static boolean equal(String a, String b) {
        return Objects.equals(a, b);
    }

    /** Whether text contains part, ignoring case. */
    public static boolean containsText(String text, String part) {
        // Lowercases both texts with the default locale, so neither argument may be null; an empty
        // part matches any text.
        return text.toLowerCase().contains(part.toLowerCase());
    }
}
