// Stand-in for a kotlinx Flow as compiled code collects it: collect takes the caller's continuation.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public class FlowSource {
    public final Flow<Object> flow;

    @SuppressWarnings("unchecked")
    public FlowSource(Flow<?> flow) {
        this.flow = (Flow<Object>) flow;
    }

    @SuppressWarnings("unchecked")
    public Object collect(Object collector, Object continuation) {
        return flow.collect((FlowCollector<Object>) collector, (Continuation<? super Unit>) continuation);
    }
}
