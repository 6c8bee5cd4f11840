// Stand-in for a piece of the Google Mobile Ads SDK internals: the two objects a report task works on.
package unnamed;

public final class TaskOwner {
    public final Object first;
    public final Object second;

    public TaskOwner(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
