// Stand-in for kotlinx's emitAll of a producer's channel into a collector.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

public final class FlowEmitters {
    private FlowEmitters() {
    }

    @SuppressWarnings("unchecked")
    public static Object emitAll(ValueCollector collector, ProducerCoroutine producer, boolean consume, Object continuation) {
        return FlowKt.emitAll((value, next) -> collector.emit(value, next), producer.channel,
                (Continuation<? super Unit>) continuation);
    }
}
