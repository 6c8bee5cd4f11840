// Stand-in for WhisperLink's object cache transport: clients cached in this process under an id.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class CacheTransport extends Transport {
    public static final ConcurrentHashMap clients = new ConcurrentHashMap();

    public final String cacheId;

    public CacheTransport(String cacheId) {
        this.cacheId = cacheId;
    }
}
