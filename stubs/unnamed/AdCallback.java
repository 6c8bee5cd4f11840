// Stand-in for a piece of the Google Mobile Ads SDK internals: a listener told of one ad event (listeners that ignore it keep the no-op).
package unnamed;

public interface AdCallback {
    default void onAdEvent() {
    }
}
