// Stand-in for kotlinx's ChannelFlow: the context, capacity and overflow its producer runs with.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;

public class ChannelFlowSpec {
    public CoroutineContext context = EmptyCoroutineContext.INSTANCE;
    public int capacity = -3;
    public BufferOverflow overflow = BufferOverflow.SUSPEND;
}
