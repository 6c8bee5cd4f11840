/*
 * DIVIDER_LINE is ten H characters, and DOUBLE_DIVIDER_LINE joins two of them with a newline.
 */
package unnamed;

import kotlin.text.StringsKt;

public abstract class TextConstants {
    public static final String DOUBLE_DIVIDER_LINE;
    public static final String DIVIDER_LINE = StringsKt.repeat("H", 10);

    static {
        DOUBLE_DIVIDER_LINE = DIVIDER_LINE + "\n" + DIVIDER_LINE;
    }
}
