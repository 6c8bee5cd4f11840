// Stand-in for the RegularImmutableList of the Guava copy shaded into Play Billing: an unmodifiable list over an array.
package unnamed;

import java.util.AbstractList;

public final class ArrayBackedList extends AbstractList {
    private final Object[] items;
    private final int size;

    public ArrayBackedList(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + size);
        }
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
