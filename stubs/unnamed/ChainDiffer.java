// Stand-in for Compose UI's NodeChain.Differ: the state of one diff of the old and new modifier elements.
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;

public final class ChainDiffer {
    public final Object chain;
    public Object node;
    public int offset;
    public MutableVector before;
    public MutableVector after;
    public boolean shouldAttach;

    public ChainDiffer(DeviceManager chain, ModifierNode node, int offset, MutableVector before, MutableVector after,
            boolean shouldAttach) {
        this.chain = chain;
        this.node = node;
        this.offset = offset;
        this.before = before;
        this.after = after;
        this.shouldAttach = shouldAttach;
    }

    /** Whether the old element at oldIndex and the new one at newIndex can share a node. */
    public boolean areSame(int oldIndex, int newIndex) {
        return ElementChecks.reusable((Modifier.Element) before.getContent()[offset + oldIndex],
                (Modifier.Element) after.getContent()[offset + newIndex]);
    }
}
