// Stand-in for Coil's HttpUriFetcher.Factory: the lazily created call factory and disk cache it fetches with.
package unnamed;

import kotlin.Lazy;

public final class HttpFetcherFactory {
    public final Lazy<?> callFactory;
    public final Lazy<?> diskCache;

    public HttpFetcherFactory(Lazy<?> callFactory, Lazy<?> diskCache) {
        this.callFactory = callFactory;
        this.diskCache = diskCache;
    }
}
