// Stand-in for a piece of a bundled library: hands out a viewport.
package unnamed;

public interface ViewportSource {
    Object asViewport();
}
