// Stand-in for a node of a bundled library that a NodeListener is told about: it can be detached.
package unnamed;

public class ListenedNode {
    public boolean attached = true;

    public void detach() {
        attached = false;
    }
}
