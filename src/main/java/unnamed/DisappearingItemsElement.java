package unnamed;

final class DisappearingItemsElement extends dw2 {
  public final PurchaseBinding animator;

  public DisappearingItemsElement(PurchaseBinding animator) {
    this.animator = animator;
  }

  @Override
  public final ModifierNode create() {
    DisappearingItemsNode node = new DisappearingItemsNode();
    node.animator = this.animator;

    return node;
  }

  @Override
  public final void update(ModifierNode node) {
    DisappearingItemsNode itemsNode = (DisappearingItemsNode) node;
    if (!e62.h(itemsNode.animator, this.animator) && itemsNode.getNode().isAttached()) {
      PurchaseBinding oldAnimator = itemsNode.animator;
      oldAnimator.cancel();
      oldAnimator.target = null;
      itemsNode.animator = this.animator;
    }

  }

  @Override
  public final void inspectableProperties(y32 info) {
    info.a = "DisplayingDisappearingItemsElement";
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj)
      return true;
    if (!(obj instanceof DisappearingItemsElement))
      return false;

    DisappearingItemsElement element = (DisappearingItemsElement) obj;
    if (this.animator != element.animator) {
      return false;
    }

    return true;
  }

  @Override
  public final int hashCode() {
    return animator.hashCode();
  }

  @Override
  public final String toString() {
    return "DisplayingDisappearingItemsElement(animator=" + animator + ")";
  }
}
