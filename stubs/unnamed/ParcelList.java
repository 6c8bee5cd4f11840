// Stand-in for a parcelled list of values (a list slice read back from a parcel).
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ParcelList {
    public final List<Object> items;

    public ParcelList() {
        this(Collections.emptyList());
    }

    public ParcelList(List<Object> items) {
        this.items = items;
    }
}
