// Stand-in for a Compose animation cancel callback: marks its animation state as stopped.
package unnamed;

public final class StateCallback implements Runnable {
    public final Object target;
    public final int kind;

    public StateCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (target instanceof AnimationState) {
            ((AnimationState<?, ?>) target).isRunning = false;
        }
    }

    /** Told by CancelCallback when a cancellable operation changes state. */
    public void onStateChanged(OperationState state) {
    }

    /** Told by CancelCallback when a cancellable operation ends in state. */
    public void onCompleted(OperationState state) {
    }
}
