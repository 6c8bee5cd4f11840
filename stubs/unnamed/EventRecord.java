// Stand-in for Google DataTransport's EventInternal: one event ready to be stored and uploaded.
package unnamed;

import com.google.android.datatransport.runtime.EncodedPayload;

import java.util.HashMap;

/**
 * Holds one event's fields as given; unlike the real EventInternal, which is built through its
 * builder, nothing here rejects a null transport name, payload or time.
 */
public final class EventRecord {
    public final String transportName;
    public final Integer code;
    public final EncodedPayload encodedPayload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final HashMap autoMetadata;
    public final Integer productId;
    public final String pseudonymousId;
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;

    public EventRecord(String transportName, Integer code, EncodedPayload encodedPayload, Long eventMillis,
            Long uptimeMillis, HashMap autoMetadata, Integer productId, String pseudonymousId,
            byte[] experimentIdsClear, byte[] experimentIdsEncrypted) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
        this.productId = productId;
        this.pseudonymousId = pseudonymousId;
        this.experimentIdsClear = experimentIdsClear;
        this.experimentIdsEncrypted = experimentIdsEncrypted;
    }
}
