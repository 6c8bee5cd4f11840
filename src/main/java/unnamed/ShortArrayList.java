/*
 * Growable short buffer for PrimitiveBuilder; build returns a trimmed copy of the first length
 * entries.
 */
package unnamed;

import java.util.Arrays;

public final class ShortArrayList extends PrimitiveBuilder {
    public short[] buffer;
    public int length;

    @Override // unnamed.PrimitiveBuilder
    public final Object build() { return Arrays.copyOf(this.buffer, this.length); }

    /**
     * Grows to at least double the current capacity: from 4, a requirement of 5 gives 8, while a
     * requirement of 20 gives 20.
     */
    @Override // unnamed.PrimitiveBuilder
    public final void ensureCapacity(int requiredCapacity) { short[] current = this.buffer; if (current.length < requiredCapacity) { int newCapacity = current.length * 2; newCapacity = requiredCapacity < newCapacity ? newCapacity : requiredCapacity; this.buffer = Arrays.copyOf(current, newCapacity); }  }

    @Override // unnamed.PrimitiveBuilder
    public final int size() { return this.length; }
}
