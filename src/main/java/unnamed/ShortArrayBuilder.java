/*
 * Collects shorts in a growable array whose first size entries are live; build copies exactly
 * those into a new ShortArrayValue.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayBuilder extends PrimitiveBuilder {
    public short[] data;
    public int size;

    @Override
    public Object build() {
        return new ShortArrayValue(Arrays.copyOf(this.data, this.size));
    }

    @Override
    public void ensureCapacity(int capacity) {
        if (this.data.length < capacity) {
            // Growth at least doubles: length 4 needing 5 becomes 8, but needing 20 becomes 20; an
            // empty array takes the requested size.
            int newCapacity = (this.data.length * 2);
            newCapacity = (capacity < newCapacity) ? newCapacity : capacity;
            this.data = Arrays.copyOf(this.data, newCapacity);
        }
    }

    @Override
    public int size() {
        return this.size;
    }
}
