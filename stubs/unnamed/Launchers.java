// Stand-in for kotlinx's coroutine builders as compiled code calls them.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class Launchers {
    private Launchers() {
    }

    @SuppressWarnings("unchecked")
    public static Object withContext(CoroutineContext context, Function2 block, Object continuation) {
        return BuildersKt.withContext(context, block, (Continuation<Object>) continuation);
    }

    /**
     * Ignores mask: only a null context becomes EmptyCoroutineContext, and start is always
     * DEFAULT, whatever the compiled caller requests.
     */
    @SuppressWarnings("unchecked")
    public static Job launch(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    @SuppressWarnings("unchecked")
    public static AwaitableDeferred async(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return new AwaitableDeferred(BuildersKt.async(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, block));
    }
}
