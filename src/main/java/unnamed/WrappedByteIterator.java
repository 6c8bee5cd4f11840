/*
 * Walks the bytes of a protobuf ByteString in order, returning one byte per nextByte call until
 * the index reaches the size.
 */
package unnamed;

import com.google.protobuf.ByteString;

public final class WrappedByteIterator extends ByteIteratorBase {
    public int index;
    public final ByteString source;
    public final int size;

    public WrappedByteIterator(ByteString byteSequence) {
        super(5);
        this.source = byteSequence;
        this.index = 0;
        // Cached once, which is sound because a ByteString is immutable.
        this.size = byteSequence.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final byte nextByte() {
        int i = this.index;
        // The index advances only on success, so an exhausted iterator fails the same way on every
        // later call.
        if (i < this.size) {
            this.index++;
            return this.source.byteAt(i);
        }
        Exceptions.noSuchElement();
        return (byte) 0;
    }
}
