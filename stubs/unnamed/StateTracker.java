// Stand-in for a bundled library's state tracker that a holder owns.
package unnamed;

public final class StateTracker {
    public final Object owner;

    public StateTracker(Object owner) {
        this.owner = owner;
    }
}
