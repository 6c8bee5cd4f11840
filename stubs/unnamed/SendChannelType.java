// Stand-in for a kotlinx SendChannel as compiled code calls it: send takes the caller's continuation.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.SendChannel;

public class SendChannelType {
    public final SendChannel<Object> channel;

    public SendChannelType(SendChannel<Object> channel) {
        this.channel = channel;
    }

    @SuppressWarnings("unchecked")
    public Object send(Object element, Object continuation) {
        return channel.send(element, (Continuation<? super Unit>) continuation);
    }
}
