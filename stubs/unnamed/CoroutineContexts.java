// Stand-in for CoroutineContext.plus as R8 outlined it: joins a dispatcher and its frame clock.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContexts {
    private CoroutineContexts() {
    }

    /** Real contexts are joined; the stand-in dispatcher's parts are kept as a pair. */
    public static Object plus(Object first, Object second) {
        if (first instanceof CoroutineContext && second instanceof CoroutineContext) {
            return ((CoroutineContext) first).plus((CoroutineContext) second);
        }
        return new Object[] {first, second};
    }
}
