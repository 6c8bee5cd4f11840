// Stand-in for kotlinx's ChannelResult.Failed: an offer that was not taken.
package unnamed;

public class ChannelFailure {
}
