// Stand-in for the Google Mobile Ads SDK's ad content rating order: "", "G", "PG", "T", "MA"; anything else ranks below them.
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class StringComparators {
    private static final List<String> RATINGS = Arrays.asList("", "G", "PG", "T", "MA");

    public static final Comparator<String> DEFAULT_ORDER = (a, b) -> RATINGS.indexOf(a) - RATINGS.indexOf(b);

    private StringComparators() {
    }
}
