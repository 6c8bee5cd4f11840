// Stand-in for Coil's RealMemoryCache: a strong and a weak cache.
package unnamed;

public final class MemoryCacheValue {
    public final StrongCache strongCache = new StrongCache();
    public final WeakCache weakCache = new WeakCache();
}
