// Stand-in for a menu provider that forwards menu closing to its owner.
package unnamed;

public final class ListenerWrapper implements MenuCallback {
    public final MultiTypeHolder owner;

    public ListenerWrapper(MultiTypeHolder owner) {
        this.owner = owner;
    }
}
