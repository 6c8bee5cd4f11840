// Stand-in for kotlinx's CancellableContinuationImpl as compiled code calls it: resumed at once or later, or cancelled.
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

public class CancellableCont implements Continuation<Object> {
    private static final Object UNDECIDED = new Object();
    private final int resumeMode;
    private final Continuation<Object> delegate;
    private Object result = UNDECIDED;
    private boolean suspended;
    private Function1<? super Throwable, Unit> cancellationHandler;

    @SuppressWarnings("unchecked")
    public CancellableCont(int resumeMode, Continuation<?> delegate) {
        this.resumeMode = resumeMode;
        this.delegate = (Continuation<Object>) delegate;
    }

    /**
     * Empty here, whereas kotlinx links the continuation to the parent job so that cancelling that
     * job cancels it.
     */
    public void initCancellability() {
    }

    public void invokeOnCancellation(Function1<? super Throwable, Unit> handler) {
        cancellationHandler = handler;
    }

    /** The result when resumed already, else the suspension marker. */
    public synchronized Object getResult() {
        if (result != UNDECIDED) {
            ResultKt.throwOnFailure(result);
            return result;
        }
        suspended = true;
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }

    public void cancel(Throwable cause) {
        if (cancellationHandler != null) {
            cancellationHandler.invoke(cause);
        }
        resumeWith(ResultKt.createFailure(cause));
    }

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object value) {
        synchronized (this) {
            // A second resume is silently dropped here, whereas kotlinx throws unless the
            // continuation was cancelled.
            if (result != UNDECIDED) {
                return;
            }
            result = value;
            if (!suspended) {
                return;
            }
        }
        delegate.resumeWith(value);
    }
}
