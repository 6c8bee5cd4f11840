// Stand-in for WhisperLink's discovery store purge: drops entries that are no longer active.
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PurgeTask implements Runnable {
    public final TaggedHolder2 store;
    public final int kind;

    public PurgeTask(TaggedHolder2 store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (store) {
            String localId = StringUtils2.getLocalDeviceId();
            Iterator iterator = ((HashMap) store.target).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (!localId.equals(entry.getKey()) && !((ServiceEntry) entry.getValue()).isActive()) {
                    iterator.remove();
                }
            }
        }
    }
}
