package unnamed;

import android.os.SystemClock;

public final class ExpiringRequest {

    public final RequestHandle request;
    public final Clock clock;
    public final long expiryTimeMs;

    public ExpiringRequest(RequestHandle request, long timeoutMs, Clock clock) {
        this.request = request;
        this.clock = clock;
        this.expiryTimeMs = SystemClock.elapsedRealtime() + timeoutMs;
    }
}
