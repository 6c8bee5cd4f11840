// Stand-in for kotlinx.coroutines' buffered channel: its capacity.
package unnamed;

public class ChannelBuffer {
    public final int capacity;

    public ChannelBuffer(int capacity) {
        this.capacity = capacity;
    }
}
