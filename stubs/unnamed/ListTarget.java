// Stand-in for a bundled library's list target.
package unnamed;

public final class ListTarget {
    public Object items;
}
