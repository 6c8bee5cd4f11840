package unnamed;

public final class ContinuationResumer extends JobCompletionNode {
    public final PendingContinuation continuation;

    public ContinuationResumer(PendingContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isOnCancelling() {
        return false;
    }

    @Override
    public final void resumeWithException(Throwable exception) {
        Object state = getJob().getState();
        if (state instanceof FailedState) {
            this.continuation.resumeWith(ResultHelpers.createFailure(((FailedState) state).cause));
        } else {
            this.continuation.resumeWith(StateHelpers.unboxState(state));
        }
    }
}
