package unnamed;

abstract public class Block extends MarkdownNode {

  @Override
  public final void setParent(MarkdownNode p) {
    if (p instanceof Block) {
      this.parent = p;
    }
    else {
      Assertions.fail("Parent of block must also be block (can not be inline)");
    }
  }

}
