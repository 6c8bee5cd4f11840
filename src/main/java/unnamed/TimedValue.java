/*
 * Immutable pair of a timestamp and the Payload recorded with it.
 */
package unnamed;

public final class TimedValue {

    public final Payload payload;
    public final long timestamp;

    public TimedValue(long timestamp, Payload payload) {
        this.timestamp = timestamp;
        this.payload = payload;
    }
}
