/*
 * Holds the suspended state of SuspendingWorker.execute so that coroutine can resume where it
 * paused.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation3 extends ContinuationImpl {
    public String[] names;

    public Object result;

    public int label;

    public final SuspendingWorker owner;

    public SuspendContinuation3(SuspendingWorker worker, ContinuationImpl completion) {
            super(completion);
        this.owner = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells execute it is resuming with this continuation rather than
        // starting fresh; the low bits keep the resume point.
        this.label |= Integer.MIN_VALUE;
        return SuspendingWorker.execute(this.owner, null, null, this);
    }
}
