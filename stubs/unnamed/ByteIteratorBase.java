// Stand-in for the Kotlin iterator base the compiled libraries' small iterators share (merged by R8; kind selects the subclass).
package unnamed;

import java.util.Iterator;

public abstract class ByteIteratorBase implements Iterator {
    public final int kind;

    public ByteIteratorBase(int kind) {
        this.kind = kind;
    }

    @Override
    public Object next() {
        return nextByte();
    }

    public byte nextByte() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
