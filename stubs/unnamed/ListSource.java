// Stand-in for a bundled library's list source.
package unnamed;

public final class ListSource {
    public Object items;
}
