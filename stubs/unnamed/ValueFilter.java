// Stand-in for a bundled library's value filter.
package unnamed;

public interface ValueFilter {
    boolean accepts(Object value);
}
