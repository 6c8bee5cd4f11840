// Stand-in for RecyclerView's view info record (package-private): flags and pre/post layout info, pooled.
package unnamed;

import androidx.core.util.Pools;
import androidx.recyclerview.widget.RecyclerView;

public final class FlagEntry {
    public static final Pools.SimplePool POOL = new Pools.SimplePool(20);

    public int flags;
    public RecyclerView.ItemAnimator.ItemHolderInfo preAdvice;
    public RecyclerView.ItemAnimator.ItemHolderInfo postAdvice;

    public static FlagEntry obtain() {
        FlagEntry entry = (FlagEntry) POOL.acquire();
        return entry == null ? new FlagEntry() : entry;
    }
}
