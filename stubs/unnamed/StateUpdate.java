// Stand-in for a piece of the Google Mobile Ads SDK internals: a state change delivered to a StateListener.
package unnamed;

public class StateUpdate {
}
