// Stand-in for a library collector handing each value to a sink.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class SinkCollector implements FlowCollector<Object> {
    private final ValueSink sink;
    private final CoroutineScope scope;
    private final int kind;

    public SinkCollector(ValueSink sink, CoroutineScope scope, int kind) {
        this.sink = sink;
        this.scope = scope;
        this.kind = kind;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        sink.accept(value);
        return Unit.INSTANCE;
    }
}
