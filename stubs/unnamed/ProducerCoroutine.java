// Stand-in for kotlinx's ProducerCoroutine: runs a producer body in its context and closes its channel after it.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.Channel;

public class ProducerCoroutine {
    public final CoroutineContext context;
    public final Channel<Object> channel;
    public Job job;

    public ProducerCoroutine(CoroutineContext context, Channel<Object> channel) {
        this.context = context;
        this.channel = channel;
    }

    @SuppressWarnings("unchecked")
    public void start(CoroutineStart start, Object receiver, Function2<Object, Object, Object> block) {
        // Unlike kotlinx, whose ProducerCoroutine is itself the started coroutine, this stub
        // launches a separate Job in a new scope.
        job = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(context), EmptyCoroutineContext.INSTANCE, start,
                (scope, continuation) -> block.invoke(receiver, continuation));
        job.invokeOnCompletion(cause -> {
            channel.close(cause);
            return Unit.INSTANCE;
        });
    }
}
