// Stand-in for Compose text's platform locale cache: the last LocaleList and what it gave.
package unnamed;

public final class LocaleListCache {
    public static final LocaleListCache cache = new LocaleListCache();

    public final Object lock = new Object();
    public Object key;
    public Object value;
}
