// Stand-in for Compose's Paint interface under its R8 name: what a brush paints with.
package unnamed;

public interface tb3 {
}
