// Stand-in for a bundled library's holder of an optional value filter.
package unnamed;

public final class FilterHolder {
    public ValueFilter filter;
}
