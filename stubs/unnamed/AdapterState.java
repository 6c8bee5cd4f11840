// Stand-in for a bundled library's adapter state: where values come from and go to.
package unnamed;

public final class AdapterState implements StateHandle {
    public Object source;
    public Object target;
}
