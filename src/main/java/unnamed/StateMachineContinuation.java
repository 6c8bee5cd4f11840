/*
 * Continuation for a suspending SuspendCalls.invoke call, holding the call's owner, holder,
 * priority and state label; each resumption stores the result and re-enters invoke with this
 * object.
 */
package unnamed;

import androidx.compose.foundation.MutatePriority;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public CallOwner owner;
    public ResultHolder holder;
    public MutatePriority source;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        // flags the call as a resumption
        this.label |= 0x80000000;
        return SuspendCalls.invoke(null, null, null, this);
    }

    public StateMachineContinuation(Continuation args) {
        super(args);
    }
}
