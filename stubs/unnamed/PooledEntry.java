// Stand-in for a pooled key-value entry, cleared before reuse.
package unnamed;

public final class PooledEntry {
    public Object key;
    public Object value;
}
