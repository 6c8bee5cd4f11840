// Stand-in for a piece of the Google Mobile Ads SDK internals: builds bundles.
package unnamed;

import android.os.Bundle;
import android.util.Pair;

public final class Bundles {
    private Bundles() {
    }

    public static Bundle of(Pair... pairs) {
        Bundle bundle = new Bundle();
        for (Pair pair : pairs) {
            Object value = pair.second;
            if (value instanceof Long) {
                bundle.putLong((String) pair.first, (Long) value);
            } else {
                bundle.putString((String) pair.first, String.valueOf(value));
            }
        }
        return bundle;
    }
}
