/*
 * Snapshot nested in a parent mutable snapshot, or in the global snapshot when there is no parent.
 * It keeps its own merged read and write observers but forwards state to that parent. Id, invalid
 * set, write count, modified set, pending changes, notification and apply all go through
 * parentOrDefault. Setting the id, invalid set or modified set, and calling closeLocked or
 * releasePinned, throw as unsupported. Taking a further nested snapshot merges the observers again
 * and, unless this instance is read-only, wraps a fresh snapshot taken from the parent.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotApplyResult;
import androidx.compose.runtime.snapshots.StateObject;

import kotlin.jvm.functions.Function1;

public final class NestedSnapshot extends MutableSnapshotBase {
    public final MutableSnapshotBase parent;
    public final boolean isReadOnly;
    public final boolean disposeParent;
    public Function1 readObserver;
    public Function1 writeObserver;
    public final long id;

    public NestedSnapshot(MutableSnapshotBase parent, Function1 read, Function1 write, boolean isReadOnly, boolean disposeParent) {
        // The super call gets id 0 and an empty invalid set. Each observer is merged with the
        // parent's observer, and the global snapshot's base observer is used instead when there is
        // no parent or the parent's observer is null.
        super(
            0L,
            IdSet.empty,
            SnapshotKernel.mergeReadObservers(isReadOnly, (Function1) read, (Function1) (parent != null ? parent.getReadObserverInternal() : null) == null ? SnapshotKernel.globalSnapshot.baseReadObserver : (parent != null ? parent.getReadObserverInternal() : null)),
            SnapshotKernel.mergeWriteObservers((Function1) write, (Function1) (parent != null ? parent.getWriteObserver() : null) == null ? SnapshotKernel.globalSnapshot.baseWriteObserver : (parent != null ? parent.getWriteObserver() : null))
        );
        this.parent = parent;
        this.isReadOnly = isReadOnly;
        this.disposeParent = disposeParent;
        // Copies of the observers held by the base class; getReadObserver, getReadObserverInternal
        // and getWriteObserver return these fields.
        this.readObserver=baseReadObserver;
        this.writeObserver=baseWriteObserver;

        this.id = ThreadHelpers.currentThreadId();
    }

    @Override
    public final void recordModified(StateObject state) {
        parentOrDefault().recordModified(state);
    }

    /**
     * Every forwarding method goes through this, so an instance made without a parent reads and
     * writes the global snapshot's state.
     */
    public final MutableSnapshotBase parentOrDefault() {
        MutableSnapshotBase parent = this.parent;
        return parent != null ? parent : SnapshotKernel.globalSnapshot;
    }

    @Override
    public final void setModified(ModifiedSet other) {
        // throw null makes sure the method never returns normally, even if the helper call were to
        // return.
        RuntimeHelpers.unsupported();
        throw null;
    }

    @Override
    public final MutableSnapshotBase takeNestedMutableSnapshot(Function1 read, Function1 write) {
        Function1 mergedRead = SnapshotKernel.mergeReadObservers(true, read, this.readObserver);
        Function1 mergedWrite = SnapshotKernel.mergeWriteObservers(write, this.writeObserver);
        // Writable case: the parent's new snapshot gets no read observer and only the merged write
        // observer, and the NestedSnapshot wrapped around it applies the merged read observer. Its
        // disposeParent is true, so disposing the wrapper also disposes the intermediate snapshot.
        // A read-only instance passes both merged observers straight to the parent.
        if (!this.isReadOnly) {
            MutableSnapshotBase nested = parentOrDefault().takeNestedMutableSnapshot(null, mergedWrite);
            return new NestedSnapshot(nested, mergedRead, mergedWrite, false, true);
        }
        return parentOrDefault().takeNestedMutableSnapshot(mergedRead, mergedWrite);
    }

    @Override
    public final void dispose() {
        this.disposed = true;
        // The parent is disposed only when disposeParent is set, as it is for wrappers made by
        // takeNestedMutableSnapshot; otherwise only this instance is marked disposed.
        if (this.disposeParent) {
            MutableSnapshotBase parent = this.parent;
            if (parent != null) {
                parent.dispose();
            }
        }
    }

    @Override
    public final IdSet getInvalid() {
        return parentOrDefault().getInvalid();
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean hasPendingChanges() {
        return parentOrDefault().hasPendingChanges();
    }

    @Override
    public final long getId() {
        return parentOrDefault().getId();
    }

    @Override
    public final int getWriteCount() {
        return parentOrDefault().getWriteCount();
    }

    @Override
    public final Function1 getWriteObserver() {
        return this.writeObserver;
    }

    @Override
    public final void closeLocked() {
        RuntimeHelpers.unsupported();
        throw null;
    }

    @Override
    public final void releasePinned() {
        RuntimeHelpers.unsupported();
        throw null;
    }

    @Override
    public final void notifyObjectsInitialized() {
        parentOrDefault().notifyObjectsInitialized();
    }

    @Override
    public final void setInvalid(IdSet value) {
        RuntimeHelpers.unsupported();
        throw null;
    }

    @Override
    public final void setId(long id) {
        RuntimeHelpers.unsupported();
        throw null;
    }

    @Override
    public final void setWriteCount(int value) {
        // The write count lives on the parent, so writes counted through this snapshot change the
        // parent's count.
        parentOrDefault().setWriteCount(value);
    }

    @Override
    public final SnapshotBase takeNestedSnapshot(Function1 writeObserver) {
        // The argument named writeObserver is merged as a read observer with this snapshot's read
        // observer.
        Function1 mergedObserver = SnapshotKernel.mergeReadObservers(true, writeObserver, this.readObserver);
        if (!this.isReadOnly) {
            // Writable case: a plain snapshot is taken from the parent with no observer, then
            // wrapped by transparentSnapshot carrying the merged observer, rather than the
            // observer being handed to the parent.
            return SnapshotKernel.transparentSnapshot(parentOrDefault().takeNestedSnapshot((Function1) null), mergedObserver, true);
        }
        return parentOrDefault().takeNestedSnapshot(mergedObserver);
    }

    @Override
    public final SnapshotApplyResult apply() {
        return parentOrDefault().apply();
    }

    @Override
    public final ModifiedSet getModified() {
        return parentOrDefault().getModified();
    }

    @Override
    public final Function1 getReadObserverInternal() {
        return this.readObserver;
    }
}
