/*
 * Provides AtomicHelper's atomic field operations on AsyncResult and WaiterNode through five
 * AtomicReferenceFieldUpdaters supplied by the caller. WaiterNode fields are written with lazySet.
 * The waiters, listeners and value fields of AsyncResult change only through compare-and-set calls
 * routed to AtomicUtils.compareAndSetField with the matching updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterAtomicHelper extends AtomicHelper {
    public final AtomicReferenceFieldUpdater<WaiterNode, Thread> threadUpdater;
    public final AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> nextUpdater;
    public final AtomicReferenceFieldUpdater<AsyncResult, WaiterNode> waitersUpdater;
    public final AtomicReferenceFieldUpdater<AsyncResult, ListenerNode> listenersUpdater;
    public final AtomicReferenceFieldUpdater<AsyncResult, Object> valueUpdater;

    public FieldUpdaterAtomicHelper(
            AtomicReferenceFieldUpdater<WaiterNode, Thread> atomicReferenceFieldUpdater,
            AtomicReferenceFieldUpdater<WaiterNode, WaiterNode> atomicReferenceFieldUpdater2,
            AtomicReferenceFieldUpdater<AsyncResult, WaiterNode> atomicReferenceFieldUpdater3,
            AtomicReferenceFieldUpdater<AsyncResult, ListenerNode> atomicReferenceFieldUpdater4,
            AtomicReferenceFieldUpdater<AsyncResult, Object> atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.waitersUpdater = atomicReferenceFieldUpdater3;
        this.listenersUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    /**
     * lazySet is an ordered store without a full fence. Other threads are only guaranteed to see
     * it after a later volatile write or CAS by the same thread.
     */
    @Override
    public final void setNext(WaiterNode waiter, WaiterNode next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final void setThread(WaiterNode waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    /**
     * Passing the listeners updater makes the comparison act on that field alone, and the boolean
     * result is returned as is.
     */
    @Override
    public final boolean casListeners(AsyncResult future, ListenerNode expect, ListenerNode update) {
        return AtomicUtils.compareAndSetField(this.listenersUpdater, future, expect, update);
    }

    @Override
    public final boolean casValue(AsyncResult future, Object expect, Object update) {
        return AtomicUtils.compareAndSetField(this.valueUpdater, future, expect, update);
    }

    @Override
    public final boolean casWaiters(AsyncResult future, WaiterNode expect, WaiterNode update) {
        return AtomicUtils.compareAndSetField(this.waitersUpdater, future, expect, update);
    }
}
