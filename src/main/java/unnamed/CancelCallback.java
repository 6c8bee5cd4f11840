/*
 * Runs a cancellation action chosen by kind. Kind 0 completes the held Completer with null. Any
 * other kind tells the held CancelableOperation's state callback about CANCELLED, first as a state
 * change and then as completion.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;

public final class CancelCallback implements CancellationSignal.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.CancellationSignal.OnCancelListener
    public final void onCancel() {
        CancelableOperation operation;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Completer) obj).set(null);
                return;
            default:
                operation = (CancelableOperation) obj;
                // A null operation on a non-zero kind makes cancellation a no-op.
                if (operation != null) {
                    StateCallback callback = operation.stateCallback;
                    if (callback != null) {
                        callback.onStateChanged(OperationState.CANCELLED);
                    }
                    // stateCallback is read again instead of reusing the earlier local, so if
                    // onStateChanged replaced or cleared the callback, the current one gets
                    // onCompleted.
                    StateCallback currentCallback = operation.stateCallback;
                    if (currentCallback != null) {
                        currentCallback.onCompleted(OperationState.CANCELLED);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
