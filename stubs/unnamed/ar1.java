// Stand-in for R8's outlined Kotlin data-class helpers under their minified name: hash step and toString ending.
package unnamed;

public final class ar1 {
    private ar1() {
    }

    /** Hash step: (value + acc) * factor. */
    public static int d(int value, int acc, int factor) {
        return (Integer.hashCode(value) + acc) * factor;
    }

    /** Appends value and the closing character, and returns the text. */
    public static String n(StringBuilder builder, String value, char end) {
        return builder.append(value).append(end).toString();
    }
}
