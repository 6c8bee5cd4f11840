// Stand-in for a piece of Play services' ads signal (gass) internals: the client runtime with its extras and state.
package unnamed;

public class RuntimeState {
    public final RequestExtras extras = new RequestExtras();
    public final Runtime runtime = new Runtime();

    public RequestExtras getExtras() {
        return extras;
    }

    public Runtime getRuntime() {
        return runtime;
    }

    /** The runtime part that holds the client state. */
    public static final class Runtime {
        public final StateProvider state = new StateProvider();

        public StateProvider getState() {
            return state;
        }
    }
}
