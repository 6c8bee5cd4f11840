/*
 * A continuation frame for a suspend call into StateMachineRunner.run. Its fields keep values
 * across suspension, and each resume calls run again with this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {

    public Object tempValue;
    public int index;
    public Object resultValue;
    public int resumeFlags;
    public final StateMachineRunner owner;
    public StateMachine stateMachine;
    public int label;

    public SuspendContinuation2(StateMachineRunner owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // Sets the top bit of resumeFlags before calling run again with null arguments, which
        // marks this call as a resume of this frame rather than a fresh call.
        this.resumeFlags |= Integer.MIN_VALUE;
        return StateMachineRunner.run(this.owner, null, null, this);
    }
}
