// Stand-in for a piece of the Google Mobile Ads SDK internals: a client holding its settings manager.
package unnamed;

public class ChannelHolder {
    public Object manager;
}
