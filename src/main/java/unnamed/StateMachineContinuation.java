package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Holds a suspended call's state and label across resumptions.
 */
public final class StateMachineContinuation extends SuspendContinuationBase {
    public CallOwner owner;
    public ResultHolder holder;
    public InputSource source;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object args) {
        this.result = args;
        // flags the call as a resumption
        this.label |= 0x80000000;
        // Re-enters with null arguments; the call reads its state from this continuation.
        return SuspendCalls.invoke(null, null, null, this);
    }

    public StateMachineContinuation(Continuation args) {
        super(args);
    }
}
