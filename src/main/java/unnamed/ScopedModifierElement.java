/*
 * A layout modifier element that carries an owner, a spec, an alignment and a clip flag into a
 * ScopedModifierNode. create copies all four into a new node. update pushes changes into an
 * existing node and invalidates measurement only when alignment or clip changes. equals and
 * hashCode cover all four fields, so Compose calls update only when one of them differs.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;
import androidx.compose.ui.platform.InspectorInfo;

import kotlin.jvm.internal.Intrinsics;

final class ScopedModifierElement extends ModifierNodeElement {

   public final rn1 owner;
   public final SpecType spec;
   public final AlignmentType alignment;
   public final boolean clip;

   public ScopedModifierElement(rn1 owner, SpecType spec, AlignmentType alignment, boolean clip) {
      this.owner = owner;
      this.spec = spec;
      this.alignment = alignment;
      this.clip = clip;
   }

   @Override
   public final Modifier.Node create() {
      return new ScopedModifierNode(this.owner, this.spec, this.alignment, this.clip);
   }

   @Override
   public final void update(Modifier.Node node) {
      ScopedModifierNode scopedNode = (ScopedModifierNode) node;
      // Owner and spec are copied without invalidation, so the node must read them in later passes
      // rather than cache results derived from them.
      scopedNode.owner = this.owner;
      scopedNode.spec = this.spec;
      if (scopedNode.alignment != this.alignment) {
         scopedNode.alignment = this.alignment;
         // A new alignment changes placement, so measurement of the owning layout node is
         // invalidated.
         NodeTrees.requireLayoutNode(scopedNode).invalidateMeasurement();
      }
      // When clip is unchanged the method returns here, skipping onClipChanged and a second
      // invalidation.
      if (scopedNode.clip == this.clip) {
         return;
      }
      scopedNode.clip = this.clip;
      // onClipChanged runs before invalidation, so the node's clip state is updated before the
      // next measure.
      scopedNode.onClipChanged();
      NodeTrees.requireLayoutNode(scopedNode).invalidateMeasurement();
   }

   @Override
   public final void inspectableProperties(InspectorInfo info) {
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj instanceof ScopedModifierElement) {
         ScopedModifierElement other = (ScopedModifierElement) obj;
         // Owner and alignment compare by reference, while spec compares by equals.
         if (this.owner != other.owner) {
            return false;
         } else if (!Intrinsics.areEqual(this.spec, other.spec)) {
            return false;
         } else if (this.alignment != other.alignment) {
            return false;
         } else {
            return this.clip == other.clip;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Folds owner, spec and alignment with factors of 31, passes the result and clip to
      // HashUtils.combine, then adds Boolean.hashCode(false), which is always 1237.
      return HashUtils.combine(((this.spec.hashCode() + this.owner.hashCode() * 31) * 31 + this.alignment.hashCode()) * 31, 31, this.clip) + Boolean.hashCode(false);
   }
}
