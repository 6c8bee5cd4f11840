// Stand-in for kotlinx's lambda that collects a flow into a producer scope in another context.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;

public final class CollectInContextLambda implements Function2<Object, Object, Object> {
    private final FlowSource flow;
    private final ProducerScope<?> scope;
    private final int kind;

    /**
     * The constructor's continuation argument is dropped here, whereas a compiled Kotlin suspend
     * lambda keeps it as its completion.
     */
    public CollectInContextLambda(FlowSource flow, ProducerScope<?> scope, Object continuation, int kind) {
        this.flow = flow;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object ignored, Object continuation) {
        return flow.collect(new ForwardingCollector(scope, kind), (Continuation<? super Unit>) continuation);
    }
}
