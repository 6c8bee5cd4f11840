// Stand-in for the future library's shared settings: whether cancellation causes are recorded.
package unnamed;

public final class FutureState {
    public static final boolean traceEnabled = false;

    private FutureState() {
    }
}
