/*
 * Holds the suspended state of a FlowCollector.emit call. On resume it stores the result, sets the
 * sign bit of label so emit treats this as a resumed continuation, and calls emit again with this
 * object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public final FlowCollector this$0;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }

    public EmitContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.this$0 = collector;
    }
}
