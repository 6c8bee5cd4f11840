// Stand-in for a piece of the cast framework's internals: a pending result carrying a Status.
package unnamed;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public class StatusPendingResult extends BasePendingResult<Status> {
    public StatusPendingResult() {
        super(Looper.getMainLooper());
    }

    @Override
    protected Status createFailedResult(Status status) {
        return status;
    }
}
