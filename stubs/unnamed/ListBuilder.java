// Stand-in for an immutable-list builder: collects values, then builds an unmodifiable list.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public List<Object> build() {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
