// Stand-in for kotlinx's Channel() factory as compiled code calls it.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class ChannelFactory {
    private ChannelFactory() {
    }

    public static Channel<Object> create(int capacity, int mask, BufferOverflow overflow) {
        return ChannelKt.Channel(capacity, overflow, null);
    }
}
