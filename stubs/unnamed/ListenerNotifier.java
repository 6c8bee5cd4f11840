// Stand-in for a piece of the Google Mobile Ads SDK internals: delivers one event to a listener.
package unnamed;

public interface ListenerNotifier {
    void notifyListener(Object listener);
}
