// Stand-in for an observable of a bundled library's internals: observers can be removed from it.
package unnamed;

public interface ObserverHost {
    void removeObserver(HostObserver observer);
}
