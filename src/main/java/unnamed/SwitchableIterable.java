/*
 * Adapts one of several kinds of source to a Kotlin Sequence, using the kind code fixed at
 * construction to decide in iterator() how to read the source.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SwitchableIterable implements Sequence {

    public final Object source;

    // Selects how the source is iterated.
    public final int kind;

    public SwitchableIterable() {
        this.kind = 5;
        this.source = new ArrayList<>();
    }

    /**
     * Valid only while source is an ArrayList, as set up by the no-argument constructor.
     */
    public void addEntry(Object value, String key) {
        ((ArrayList) this.source).add(new NamedEntry(key, value));
    }

    @Override
    public final Iterator iterator() {
        // Kind 0 expects an Object array, 1 an Iterable and 3 a Function2; 2 wraps the instance in
        // a SourceIterator. Any other kind, including the 5 set by the no-argument constructor,
        // reads an ArrayList. A source of the wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ArrayIteratorKt.iterator((Object[]) this.source);
            case 1:
                return ((Iterable) this.source).iterator();
            case 2:
                return new SourceIterator(this);
            case 3:
                return SequencesKt.iterator((Function2) this.source);
            case 4:
                // The same iterator is returned on every call, so this sequence can be traversed
                // only once.
                return (Iterator) this.source;
            default:
                return ((ArrayList) this.source).iterator();
        }
    }

    public SwitchableIterable(Object obj, int kind) {
        this.kind = kind;
        this.source = obj;
    }
}
