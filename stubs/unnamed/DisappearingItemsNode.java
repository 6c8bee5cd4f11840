// Stand-in for Compose foundation's internal node that draws a lazy layout's disappearing items.
package unnamed;

import androidx.compose.ui.Modifier;

public final class DisappearingItemsNode extends Modifier.Node {
    public PurchaseBinding animator;
}
