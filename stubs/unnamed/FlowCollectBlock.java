// Stand-in for the suspend lambda ScopedChannelFlow runs inside coroutineScope to collect its upstream.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectBlock implements Function2 {
    public final ScopedChannelFlow owner;
    public final FlowCollector collector;

    public FlowCollectBlock(ScopedChannelFlow owner, FlowCollector collector, Continuation continuation) {
        this.owner = owner;
        this.collector = collector;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
