/*
 * A modifier element that attaches a DisappearingItemsNode carrying a PurchaseBinding animator.
 * create hands the element's animator to a new node. On recomposition, update moves the node to
 * the new animator, cancelling the old one. Elements compare by animator identity, so Compose
 * calls update only when the animator reference changes.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.platform.InspectorInfo;

import kotlin.jvm.internal.Intrinsics;

final class DisappearingItemsElement extends ModifierNodeElement {
  public final PurchaseBinding animator;

  public DisappearingItemsElement(PurchaseBinding animator) {
    this.animator = animator;
  }

  @Override
  public final Modifier.Node create() {
    DisappearingItemsNode node = new DisappearingItemsNode();
    node.animator = this.animator;

    return node;
  }

  @Override
  public final void update(Modifier.Node node) {
    DisappearingItemsNode itemsNode = (DisappearingItemsNode) node;
    if (!Intrinsics.areEqual(itemsNode.animator, this.animator) && itemsNode.getNode().isAttached()) {
      PurchaseBinding oldAnimator = itemsNode.animator;
      oldAnimator.cancel();
      oldAnimator.target = null;
      itemsNode.animator = this.animator;
    }

  }

  @Override
  public final void inspectableProperties(InspectorInfo info) {
    info.setName("DisplayingDisappearingItemsElement");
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
