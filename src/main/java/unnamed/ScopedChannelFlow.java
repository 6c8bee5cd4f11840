package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class ScopedChannelFlow extends ChannelFlow {
   public final CoroutineScope scope;

   @Override
   public final BaseChannelFlow copyWith(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      // The copy keeps the same scope and flow; only context, capacity and overflow strategy
      // change.
      return new ScopedChannelFlow(this.scope, this.flow, context, capacity, onBufferOverflow);
   }

   @Override
   public final Object collect(FlowCollector collector, Continuation continuation) {
      // Collection runs inside coroutineScope, so it returns only after every child has finished.
      // The suspended marker is passed through; any other result maps to Unit.
      Object result = ScopeBuilders.coroutineScope(new FlowCollectBlock(this, collector, null), continuation);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   public ScopedChannelFlow(CoroutineScope scope, Flow2 flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
      super(flow, context, capacity, onBufferOverflow);
      this.scope = scope;
   }
}
