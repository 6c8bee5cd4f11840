// Stand-in for the library suspend function IteratorContinuation resumes (iterates its items with a key).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendOps {
    private SuspendOps() {
    }

    public static Object forEachSuspending(Object items, Object action, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
