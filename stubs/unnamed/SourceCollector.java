// Stand-in for a library collector: stores each value in the target and sends it to the producer scope.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class SourceCollector implements FlowCollector<Object> {
    private final ProducerScope<Object> scope;
    private final ObservableSource source;
    private final MutableValue target;
    private final int kind;

    @SuppressWarnings("unchecked")
    public SourceCollector(ProducerScope<?> scope, ObservableSource source, MutableValue target, int kind) {
        this.scope = (ProducerScope<Object>) scope;
        this.source = source;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        if (target != null) {
            target.setValue(value);
        }
        return scope.send(value, continuation);
    }
}
