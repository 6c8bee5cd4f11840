// Stand-in for a piece of the Google Mobile Ads SDK internals: a listener of state and item changes.
package unnamed;

public interface StateListener {
    void onStateChanged(StateUpdate update);

    void onItemChanged(Object value);
}
