/*
 * Extends the kotlinx channel-flow operator with an extra coroutine scope that travels with it.
 * When the context, capacity or overflow policy change, create rebuilds a copy that keeps the same
 * scope and upstream flow. Each collection runs a FlowCollectBlock inside coroutineScope.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

public final class ScopedChannelFlow extends ChannelFlowOperator {
   public final CoroutineScope scope;

   @Override
   public final ChannelFlow create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      return new ScopedChannelFlow(this.scope, this.flow, context, capacity, onBufferOverflow);
   }

   @Override
   public final Object flowCollect(FlowCollector collector, Continuation continuation) {
      Object result = CoroutineScopeKt.coroutineScope(new FlowCollectBlock(this, collector, null), continuation);
      // Passes the suspension marker through so that the caller suspends; otherwise it returns
      // Unit once collection has finished.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   public ScopedChannelFlow(CoroutineScope scope, Flow flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      super(flow, context, capacity, onBufferOverflow);
      this.scope = scope;
   }
}
