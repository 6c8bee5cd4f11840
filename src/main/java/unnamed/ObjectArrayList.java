/*
 * Fixed-size list over a shared array that reads every second slot starting at offset, with length
 * elements.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Objects;

public final class ObjectArrayList extends FixedList {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public ObjectArrayList(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override // java.util.List
    public final Object get(int i) {
        Preconditions.checkElementIndex(i, this.length);
        // Index i reads slot 2i + offset, so i = 1 with offset 1 reads slot 3. A null slot throws.
        Object obj = this.elements[i + i + this.offset];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        return this.length;
    }
}
