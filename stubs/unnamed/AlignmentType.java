// Stand-in for the alignment a Compose scoped modifier passes to its node.
package unnamed;

public interface AlignmentType {
}
