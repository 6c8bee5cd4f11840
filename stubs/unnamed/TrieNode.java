// Stand-in for the immutable collections' trie node, holding its entries in a plain map.
package unnamed;

import java.util.HashMap;

public final class TrieNode {
    public final HashMap entries;

    public TrieNode(HashMap entries) {
        this.entries = entries;
    }

    /** This node if the key is absent, null if nothing is left, else a new node without the key. */
    public TrieNode remove(int hash, int shift, Object key) {
        if (!entries.containsKey(key)) {
            return this;
        }
        HashMap copy = new HashMap(entries);
        copy.remove(key);
        return copy.isEmpty() ? null : new TrieNode(copy);
    }
}
