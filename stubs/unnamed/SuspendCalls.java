// Stand-in for the library suspend function StateMachineContinuation resumes.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuspendCalls {
    private SuspendCalls() {
    }

    public static Object invoke(Object owner, Object holder, Object source, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
