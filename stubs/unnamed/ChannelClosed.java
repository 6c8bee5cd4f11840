// Stand-in for kotlinx's ChannelResult.Closed: an offer refused by a closed channel, with the close cause.
package unnamed;

public class ChannelClosed extends ChannelFailure {
    public final Throwable cause;

    public ChannelClosed(Throwable cause) {
        this.cause = cause;
    }
}
