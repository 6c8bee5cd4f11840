// Stand-in for the immutable collections' ordered set links: the previous and next element.
package unnamed;

public final class Links {
    public final Object previous;
    public final Object next;

    public Links(Object previous, Object next) {
        this.previous = previous;
        this.next = next;
    }
}
