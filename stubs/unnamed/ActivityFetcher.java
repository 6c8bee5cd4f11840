// Stand-in for a piece of the Google Mobile Ads SDK internals: hands out the current activity.
package unnamed;

public class ActivityFetcher {
}
