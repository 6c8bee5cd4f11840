// Stand-in for a piece of the Google Mobile Ads SDK's internals: an event of an event sink.
package unnamed;

public class EventPayload {
}
