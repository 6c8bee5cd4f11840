// Stand-in for a piece of the Google Mobile Ads SDK internals: the values its timing listeners record.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class MetricsStore {
    public final ConcurrentHashMap values = new ConcurrentHashMap();
}
