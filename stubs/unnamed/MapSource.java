// Stand-in for a bundled library's map-backed source whose values a holder copies.
package unnamed;

import java.util.Map;

public final class MapSource {
    public final Map values;

    public MapSource(Map values) {
        this.values = values;
    }
}
