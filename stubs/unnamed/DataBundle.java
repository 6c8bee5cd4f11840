// Stand-in for Compose's hit test result collection.
package unnamed;

import java.util.ArrayList;

public final class DataBundle {
    public final ArrayList hits = new ArrayList();
}
