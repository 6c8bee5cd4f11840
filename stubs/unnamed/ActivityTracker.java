// Stand-in for a piece of the Google Mobile Ads SDK internals: knows the activity in the foreground.
package unnamed;

public class ActivityTracker {
}
