package unnamed;

public abstract class TextConstants {
    public static final String DOUBLE_DIVIDER_LINE;
    public static final String DIVIDER_LINE = Strings.repeat(10, "H");

    static {
        // DIVIDER_LINE's initializer runs first because it comes earlier in the source, so this
        // joins two copies of it with a newline.
        DOUBLE_DIVIDER_LINE = DIVIDER_LINE + "\n" + DIVIDER_LINE;
    }
}
