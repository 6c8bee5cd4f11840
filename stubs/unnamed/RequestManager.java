// Stand-in for the library class whose suspend process() SuspendContinuation resumes.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public class RequestManager {
    public Object process(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
