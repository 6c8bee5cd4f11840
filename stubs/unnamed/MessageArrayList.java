// Stand-in for protobuf-lite's ProtobufArrayList (the app's renamed copy): the shared empty, immutable list.
package unnamed;

import com.google.protobuf.Internal;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Unlike protobuf's list, changes here never check isModifiable; protobuf throws
 * UnsupportedOperationException on an immutable list.
 */
public final class MessageArrayList<E> extends ArrayList<E> implements Internal.ProtobufList<E> {
    public static final MessageArrayList EMPTY = new MessageArrayList(false);

    private boolean modifiable;

    private MessageArrayList(boolean modifiable) {
        this.modifiable = modifiable;
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
    }

    @Override
    public void makeImmutable() {
        modifiable = false;
    }

    @Override
    public Internal.ProtobufList<E> mutableCopyWithCapacity(int capacity) {
        MessageArrayList<E> copy = new MessageArrayList<>(true);
        copy.ensureCapacity(capacity);
        copy.addAll((Collection<E>) this);
        return copy;
    }
}
