// Stand-in for DataStore's Message.Update: a transform sent to the write actor with its ack.
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class UpdateMessage {
    public final Function2<Object, Object, Object> transform;
    public final AwaitableDeferred ack;
    public final Object lastState;
    public final CoroutineContext callerContext;

    public UpdateMessage(Function2<Object, Object, Object> transform, AwaitableDeferred ack, Object lastState,
            CoroutineContext callerContext) {
        this.transform = transform;
        this.ack = ack;
        this.lastState = lastState;
        this.callerContext = callerContext;
    }
}
