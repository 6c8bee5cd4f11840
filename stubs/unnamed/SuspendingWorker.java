// Stand-in for the library class whose suspend execute() SuspendContinuation3 resumes.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class SuspendingWorker {
    public static Object execute(SuspendingWorker worker, Object first, Object second, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
