// Stand-in for the library node type NodeFactory creates.
package unnamed;

public class Node {
}
