// Stand-in for a bundled library's channel context.
package unnamed;

public final class ChannelContext {
}
