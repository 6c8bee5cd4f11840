// Stand-in for the immutable collections' persistent ordered set: first, last and linked entries.
package unnamed;

public final class OrderedSet {
    public final Object first;
    public final Object last;
    public final LinkedMap entries;

    public OrderedSet(Object first, Object last, LinkedMap entries) {
        this.first = first;
        this.last = last;
        this.entries = entries;
    }
}
