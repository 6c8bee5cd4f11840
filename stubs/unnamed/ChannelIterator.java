// Stand-in for kotlinx's channel iterator as compiled code calls it: hasNext takes the caller's continuation and does not wait.
package unnamed;

public final class ChannelIterator {
    private final BufferedChannel channel;

    public ChannelIterator(BufferedChannel channel) {
        this.channel = channel;
    }

    public Object hasNext(Object continuation) {
        return !channel.queue.isEmpty();
    }

    public Object next() {
        return channel.queue.poll();
    }
}
