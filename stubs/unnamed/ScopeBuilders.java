// Stand-in for kotlinx's coroutineScope as compiled code calls it.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopeBuilders {
    private ScopeBuilders() {
    }

    @SuppressWarnings("unchecked")
    public static Object coroutineScope(Function2 block, Object continuation) {
        return CoroutineScopeKt.coroutineScope(block, (Continuation<Object>) continuation);
    }
}
