// Stand-in for Compose runtime's MutableSnapshot (newer builds, long ids): the members its nested snapshots use.
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotApplyResult;
import androidx.compose.runtime.snapshots.StateObject;

import kotlin.jvm.functions.Function1;

/**
 * Every member here is abstract, so a subclass supplies all snapshot behavior, unlike Compose's
 * MutableSnapshot, a concrete open class that implements these members itself.
 */
public abstract class MutableSnapshotBase extends SnapshotBase {
    public final long baseId;
    public final IdSet baseInvalid;
    public final Function1 baseReadObserver;
    public final Function1 baseWriteObserver;
    public boolean disposed;

    public MutableSnapshotBase(long id, IdSet invalid, Function1 readObserver, Function1 writeObserver) {
        this.baseId = id;
        this.baseInvalid = invalid;
        this.baseReadObserver = readObserver;
        this.baseWriteObserver = writeObserver;
    }

    public abstract void recordModified(StateObject state);

    public abstract void setModified(ModifiedSet modified);

    public abstract ModifiedSet getModified();

    public abstract MutableSnapshotBase takeNestedMutableSnapshot(Function1 readObserver, Function1 writeObserver);

    public abstract SnapshotBase takeNestedSnapshot(Function1 readObserver);

    public abstract void dispose();

    public abstract IdSet getInvalid();

    public abstract void setInvalid(IdSet invalid);

    public abstract long getId();

    public abstract void setId(long id);

    public abstract int getWriteCount();

    public abstract void setWriteCount(int count);

    public abstract Function1 getReadObserver();

    public abstract Function1 getReadObserverInternal();

    public abstract Function1 getWriteObserver();

    public abstract boolean hasPendingChanges();

    public abstract void closeLocked();

    public abstract void releasePinned();

    public abstract void notifyObjectsInitialized();

    public abstract SnapshotApplyResult apply();
}
