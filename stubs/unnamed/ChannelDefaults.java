// Stand-in for kotlinx.coroutines' channel defaults.
package unnamed;

public final class ChannelDefaults {
    public static final int defaultCapacity = 64;

    private ChannelDefaults() {
    }
}
