/*
 * Wraps one string in an immutable holder; ZERO is zero formatted in radix 36, which is "0".
 */
package unnamed;

import androidx.media3.common.MediaLibraryInfo;

public final class StringHolder {

    public static final String ZERO;

    public final String value;

    static {
        String tag = MediaLibraryInfo.TAG;
        ZERO = Integer.toString(0, Character.MAX_RADIX);
    }

    public StringHolder(String value) {
        this.value = value;
    }
}
