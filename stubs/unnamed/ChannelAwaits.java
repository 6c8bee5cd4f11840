// Stand-in for kotlinx's awaitClose as compiled code calls it.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;

public final class ChannelAwaits {
    private ChannelAwaits() {
    }

    @SuppressWarnings("unchecked")
    public static Object awaitClose(ProducerScope<?> scope, Function0<Unit> block, Object continuation) {
        return ProduceKt.awaitClose(scope, block, (Continuation<? super Unit>) continuation);
    }
}
