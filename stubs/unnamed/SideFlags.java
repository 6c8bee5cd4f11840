// Stand-in for Compose's WindowInsetsSides bits (a value class Java cannot name) and its toString helper.
package unnamed;

public final class SideFlags {
    public static final int START = 9;
    public static final int END = 6;
    public static final int LEFT = 10;
    public static final int RIGHT = 5;

    private SideFlags() {
    }

    /** Appends a side name, separated from the ones before by '+'. */
    public static void appendName(String name, StringBuilder builder) {
        if (builder.length() > 0) {
            builder.append('+');
        }
        builder.append(name);
    }
}
