// Stand-in for the bundled libraries' merged static helpers.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

public final class NumberParser {
    private NumberParser() {
    }

    /** Logs the future's failure, if any, under the tag. */
    public static void logPending(ListenableFuture future, String tag) {
        future.addListener(new PageLoadTask(future, new PersistRequest(tag, 0), 0), MoreExecutors.directExecutor());
    }

    /**
     * Reads a float from text starting at start, stopping at end: an optional sign, digits, a
     * fraction and an exponent. Returns the index after the number in the high 32 bits and the
     * float's bits in the low 32 bits; the float is NaN when no number starts at start.
     */
    public static long parseNumber(int start, String text, int end) {
        int i = start;
        if (i < end && (text.charAt(i) == '-' || text.charAt(i) == '+')) {
            i++;
        }
        int digits = 0;
        while (i < end && Character.isDigit(text.charAt(i))) {
            i++;
            digits++;
        }
        if (i < end && text.charAt(i) == '.') {
            i++;
            while (i < end && Character.isDigit(text.charAt(i))) {
                i++;
                digits++;
            }
        }
        if (digits == 0) {
            return ((long) start << 32) | (Float.floatToRawIntBits(Float.NaN) & 0xFFFFFFFFL);
        }
        if (i < end && (text.charAt(i) == 'e' || text.charAt(i) == 'E')) {
            int e = i + 1;
            if (e < end && (text.charAt(e) == '-' || text.charAt(e) == '+')) {
                e++;
            }
            int expDigits = 0;
            while (e < end && Character.isDigit(text.charAt(e))) {
                e++;
                expDigits++;
            }
            if (expDigits > 0) {
                i = e;
            }
        }
        float value = Float.parseFloat(text.substring(start, i));
        return ((long) i << 32) | (Float.floatToRawIntBits(value) & 0xFFFFFFFFL);
    }

    /** Compose's SpaceEvenly placement of sizes in totalSize (its own helper is internal). */
    public static void placeSpaceEvenly(int totalSize, int[] sizes, int[] outPosition, boolean reverseInput) {
        androidx.compose.foundation.layout.Arrangement.INSTANCE.placeSpaceEvenly$foundation_layout_release(totalSize, sizes, outPosition, reverseInput);
    }

    /** Compose's SpaceAround placement of sizes in totalSize (its own helper is internal). */
    public static void placeSpaceAround(int totalSize, int[] sizes, int[] outPosition, boolean reverseInput) {
        androidx.compose.foundation.layout.Arrangement.INSTANCE.placeSpaceAround$foundation_layout_release(totalSize, sizes, outPosition, reverseInput);
    }
}
