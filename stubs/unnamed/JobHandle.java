// Stand-in for a kotlinx Job as compiled code joins it: join takes the caller's continuation.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public class JobHandle {
    public final Job job;

    public JobHandle(Job job) {
        this.job = job;
    }

    @SuppressWarnings("unchecked")
    public Object join(Object continuation) {
        return job.join((Continuation<? super Unit>) continuation);
    }
}
