// Stand-in for androidx.collection's MutableLongList: a growable list of longs read through its fields.
package unnamed;

public final class LongList {
    public long[] values;
    public int size;

    public LongList(int capacity) {
        this.values = new long[capacity];
    }
}
