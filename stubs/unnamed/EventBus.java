// Stand-in for a piece of the Google Mobile Ads SDK internals: the bus of ad events.
package unnamed;

public class EventBus extends BaseDispatcher {
}
