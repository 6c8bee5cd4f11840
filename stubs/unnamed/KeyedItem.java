// Stand-in for a bundled library's item with a key.
package unnamed;

public final class KeyedItem {
    public final Object key;

    public KeyedItem(Object key) {
        this.key = key;
    }
}
