// Stand-in for a library's string helpers.
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static String format(String template, Object... args) {
        return com.google.common.base.Strings.lenientFormat(template, args);
    }

    /** Appends the parts to builder and returns its text. */
    public static String join(StringBuilder builder, String first, String second, String third, String fourth) {
        return builder.append(first).append(second).append(third).append(fourth).toString();
    }
}
