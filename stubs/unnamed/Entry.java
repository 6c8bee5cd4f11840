// Stand-in for a read key paired with its scope.
package unnamed;

public final class Entry {
    public final Object key;
    public final ChannelKey channel;

    public Entry(Object key, ChannelKey channel) {
        this.key = key;
        this.channel = channel;
    }
}
