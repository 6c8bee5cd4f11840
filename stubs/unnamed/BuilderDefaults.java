// Stand-in for a piece of a bundled library: the defaults a builder starts from.
package unnamed;

public class BuilderDefaults {
}
