// Stand-in for the library iterator SwitchableIterable's kind 2 hands out over its source.
package unnamed;

import java.util.Iterator;

public final class SourceIterator implements Iterator {
    private final Iterator delegate;

    public SourceIterator(SwitchableIterable owner) {
        this.delegate = ((Iterable) owner.source).iterator();
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
