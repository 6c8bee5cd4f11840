// Stand-in for a library's pool of int arrays: holds up to size arrays for reuse.
package unnamed;

public final class IntPool {
    public final int[][] items;
    public int count;

    public IntPool(int size) {
        this.items = new int[size][];
    }
}
