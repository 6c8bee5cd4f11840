// Stand-in for a piece of the Google Mobile Ads SDK internals: a callback told when work starts and when an event arrives.
package unnamed;

public interface ForwardingCallback {
    void onStart();

    void onEvent();
}
