// Stand-in for the immutable-list iterator of the Guava copy shaded into Play Billing.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public final class ListCursor implements Iterator {
    private final Iterator delegate = Collections.emptyIterator();

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public Object next() {
        return delegate.next();
    }
}
