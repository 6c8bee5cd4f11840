// Stand-in for kotlinx.coroutines' conflated buffered channel: capacity and overflow policy.
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class ConflatedChannelBuffer extends ChannelBuffer {
    public final BufferOverflow onBufferOverflow;

    public ConflatedChannelBuffer(int capacity, BufferOverflow onBufferOverflow) {
        super(capacity);
        this.onBufferOverflow = onBufferOverflow;
    }
}
