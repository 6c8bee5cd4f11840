/*
 * Pairs a request handle with a clock and an absolute deadline.
 */
package unnamed;

import android.os.SystemClock;
import com.google.android.gms.common.util.Clock;

public final class ExpiringRequest {

    public final RequestHandle request;
    public final Clock clock;
    public final long expiryTimeMs;

    public ExpiringRequest(RequestHandle request, long timeoutMs, Clock clock) {
        this.request = request;
        this.clock = clock;
        // The deadline uses the SystemClock.elapsedRealtime scale: a 5000 ms timeout at uptime
        // 10000 gives 15000.
        this.expiryTimeMs = SystemClock.elapsedRealtime() + timeoutMs;
    }
}
