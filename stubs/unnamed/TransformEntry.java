// Stand-in for an entry of a Coil request's transformation list.
package unnamed;

public interface TransformEntry {
}
