// Stand-in for a bundled library's growable array holder.
package unnamed;

import java.util.ArrayList;

public final class ArrayHolder {
    public final ArrayList items;

    public ArrayHolder(int capacity) {
        this.items = new ArrayList(capacity);
    }
}
