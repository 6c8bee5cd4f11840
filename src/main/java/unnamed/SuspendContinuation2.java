package unnamed;

public final class SuspendContinuation2 extends Continuation2 {

    public Object tempValue;
    public int index;
    public Object resultValue;
    public int resumeFlags;
    public final StateMachineRunner owner;
    public StateMachine stateMachine;
    public int label;

    public SuspendContinuation2(StateMachineRunner owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        this.resumeFlags |= Integer.MIN_VALUE;
        return StateMachineRunner.run(this.owner, null, null, this);
    }
}
