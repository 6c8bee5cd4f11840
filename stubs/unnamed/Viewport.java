// Stand-in for a piece of a bundled library: a viewport.
package unnamed;

public class Viewport {
}
