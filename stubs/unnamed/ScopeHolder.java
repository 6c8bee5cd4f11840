// Stand-in for a library closeable scope (renamed): close runs its close loop once on its dispatcher.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

public class ScopeHolder {
    public final AtomicBoolean closed = new AtomicBoolean();
    public final CoroutineContext dispatcher = Dispatchers.getIO();

    public static Object closeLoop(ScopeHolder scope, Continuation continuation) {
        scope.closed.set(true);
        return Unit.INSTANCE;
    }
}
