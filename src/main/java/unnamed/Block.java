/*
 * Base for commonmark block nodes: setParent accepts only a Block parent and fails for any other
 * node.
 */
package unnamed;

import org.commonmark.node.Node;

abstract public class Block extends Node {

  @Override
  public final void setParent(Node p) {
    if (p instanceof Block) {
      super.setParent(p);
    }
    else {
      Assertions.fail("Parent of block must also be block (can not be inline)");
    }
  }

}
