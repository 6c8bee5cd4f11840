// Stand-in for a Compose scroll modifier node: the scroll state it drives.
package unnamed;

public final class ScrollNode {
    public Object scrollState;
}
