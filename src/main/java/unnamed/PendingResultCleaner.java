/*
 * When collected, passes the pending result's value, or null if it isn't ready, to
 * BasePendingResult.zal before normal finalization.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultCleaner {

    public final BasePendingResult pendingResult;

    public PendingResultCleaner(BasePendingResult pendingResult) {
        this.pendingResult = pendingResult;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.zal(pendingResult.isReady() ? pendingResult.await() : null);
        super.finalize();
    }
}
