// Stand-in for Compose's mutate lambda: runs the body under the mutex with the priority.
package unnamed;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class MutateBlock implements Function2<Object, Object, Object> {
    private final MutatePriority priority;
    private final MutatorMutex mutex;
    private final Function2<Object, Object, Object> body;
    private final Object receiver;

    public MutateBlock(MutatePriority priority, MutatorMutex mutex, Function2<Object, Object, Object> body,
            Object receiver, Object continuation) {
        this.priority = priority;
        this.mutex = mutex;
        this.body = body;
        this.receiver = receiver;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object continuation) {
        return mutex.mutateWith(receiver, priority, (Function2) body, (Continuation<Object>) continuation);
    }
}
