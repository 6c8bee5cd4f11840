// Stand-in for a piece of the Google Mobile Ads SDK internals: the dispatcher of ad impression events.
package unnamed;

public class ImpressionDispatcher extends BaseDispatcher {
}
