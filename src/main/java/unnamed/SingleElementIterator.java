/*
 * Iterator over exactly one value; hasNext is true until next has returned it.
 */
package unnamed;

public final class SingleElementIterator extends ByteIteratorBase {
    public boolean consumed;
    public final Object value;

    public SingleElementIterator(Object object) {
        super(3);
        this.value = object;
    }

    @Override
    public final boolean hasNext() {
        return !this.consumed;
    }

    @Override
    public final Object next() {
        if (!this.consumed) {
            this.consumed = true;
            return this.value;
        }
        // A second next call goes to Exceptions.noSuchElement instead of returning.
        Exceptions.noSuchElement();
        return null;
    }
}
