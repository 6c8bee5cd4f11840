// Stand-in for the library options type NodeFactory receives (minified name kept; no member is read).
package unnamed;

public class y83 {
}
