// Stand-in for a piece of the Google Mobile Ads SDK internals: tracks the activity lifecycle for the ads component.
package unnamed;

public class LifecycleIntegration {
}
