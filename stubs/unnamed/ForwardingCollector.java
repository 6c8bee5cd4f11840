// Stand-in for kotlinx's collector that sends each value on to a producer scope.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Sends each value to the scope's channel, suspending until it is accepted.
 */
public final class ForwardingCollector implements FlowCollector<Object> {
    private final ProducerScope<Object> scope;
    private final int kind;

    @SuppressWarnings("unchecked")
    public ForwardingCollector(ProducerScope<?> scope, int kind) {
        this.scope = (ProducerScope<Object>) scope;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return scope.send(value, continuation);
    }
}
