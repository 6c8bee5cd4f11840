// Stand-in for a Compose snapshot observer tracking one scope's read keys.
package unnamed;

import androidx.collection.ScatterSet;

public class ManagedSubscriptions extends SubscriptionBuilder {
    public ChannelKey channel;
    public ScatterSet keys;
    public Object singleKey;

    public void clear() {
        keys = null;
        singleKey = null;
    }
}
