// Stand-in for a piece of the Google Mobile Ads SDK internals: the component of one ad load: its request configuration, listener and state.
package unnamed;

public class AdComponent {
    public RequestConfig requestConfig;
    public Object listener;
    public final ComponentState state = new ComponentState();

    public RequestConfig getRequestConfig() {
        return requestConfig;
    }

    public Object getListener() {
        return listener;
    }

    public ComponentState getState() {
        return state;
    }
}
