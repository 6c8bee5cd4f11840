// Stand-in for Coil's request Parameters: extra values by key.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestParameters {
    public final Map entries = new LinkedHashMap();
}
