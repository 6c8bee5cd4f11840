/*
 * Carries a result, a label and two temporaries for a suspended RequestManager.process call. On
 * resume it re-enters process with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {

    public final RequestManager owner;
    public Object result;
    public int label;
    public Object tempState;
    public long tempLong;

    public SuspendContinuation(RequestManager requestManager, ContinuationImpl continuation) {
        super(continuation);
        this.owner = requestManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before handing control back to the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
