// Stand-in for the library class whose suspend run() SuspendContinuation2 resumes.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class StateMachineRunner {
    public static Object run(StateMachineRunner runner, Object first, Object second, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
