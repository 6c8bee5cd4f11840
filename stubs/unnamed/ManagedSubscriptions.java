// Stand-in for a Compose snapshot observer tracking one scope's read keys.
package unnamed;

public class ManagedSubscriptions extends SubscriptionBuilder {
    public ChannelKey channel;
    public SubscriptionSet keys;
    public Object singleKey;

    public void clear() {
        keys = null;
        singleKey = null;
    }
}
