/*
 * Job completion node that resumes a cancellable continuation with the outcome of the job it is
 * attached to.
 */
package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

public final class ContinuationResumer extends JobCompletionNode {
    public final CancellableContinuationImpl continuation;

    public ContinuationResumer(CancellableContinuationImpl continuation) {
        this.continuation = continuation;
    }

    @Override
    public final boolean isOnCancelling() {
        // Returning false means this handler runs only when the job completes, not when cancelling
        // begins.
        return false;
    }

    @Override
    public final void resumeWithException(Throwable exception) {
        // Reads the job's final state. An exceptional completion resumes the continuation with a
        // failure carrying its cause, and any other state is unboxed and passed on as the success
        // value.
        Object state = getJob().getState();
        if (state instanceof CompletedExceptionally) {
            this.continuation.resumeWith(ResultKt.createFailure(((CompletedExceptionally) state).cause));
        } else {
            this.continuation.resumeWith(JobSupportKt.unboxState(state));
        }
    }
}
