// Stand-in for a piece of the Google Mobile Ads SDK internals: the coroutine scope a request gate launches its tasks in.
package unnamed;

public class GateController {
    /** A kotlinx.coroutines.CoroutineScope. */
    public final Object scope;

    public GateController(Object scope) {
        this.scope = scope;
    }
}
