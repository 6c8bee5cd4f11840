// Stand-in for the hash-code builder WhisperLink's Thrift structs use: folds values into one hash.
package unnamed;

public final class HashCodeAccumulator {
    public int hash;

    public HashCodeAccumulator(int seed) {
        this.hash = seed;
    }

    public void appendBoolean(boolean value) {
        hash = hash * 37 + (value ? 0 : 1);
    }

    public void appendObject(Object value) {
        hash = hash * 37 + (value == null ? 0 : value.hashCode());
    }
}
