// Stand-in for a Compose colour-space transform looked up by index.
package unnamed;

public interface Transformable {
}
