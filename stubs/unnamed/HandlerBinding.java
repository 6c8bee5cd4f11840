// Stand-in for a bundled library's binding of a channel to its handlers.
package unnamed;

public final class HandlerBinding {
    public final ChannelContext channel;
    public final HandlerPair handlers;

    public HandlerBinding(ChannelContext channel, HandlerPair handlers) {
        this.channel = channel;
        this.handlers = handlers;
    }
}
