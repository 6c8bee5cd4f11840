// Stand-in for the animation spec a Compose scoped modifier passes to its node.
package unnamed;

public interface SpecType {
}
