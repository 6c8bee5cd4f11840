// Stand-in for an observer of a bundled library's internals (a type only here).
package unnamed;

public interface HostObserver {
}
