// Stand-in for the immutable collections' persistent hash map: each change makes a new map.
package unnamed;

public final class LinkedMap {
    public static final LinkedMap EMPTY = new LinkedMap(new TrieNode(new java.util.HashMap()), 0);

    public final TrieNode root;
    public final int size;

    public LinkedMap(TrieNode root, int size) {
        this.root = root;
        this.size = size;
    }

    public Object get(Object key) {
        return root.entries.get(key);
    }

    public LinkedMap put(Object key, Object value) {
        java.util.HashMap copy = new java.util.HashMap(root.entries);
        copy.put(key, value);
        return new LinkedMap(new TrieNode(copy), copy.size());
    }
}
