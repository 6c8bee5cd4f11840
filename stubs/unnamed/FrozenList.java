// Stand-in for the ImmutableList of the Guava copy shaded into Play Billing: its empty iterator and its array-backed factory.
package unnamed;

public final class FrozenList {
    public static final ListCursor emptyCursor = new ListCursor();

    private FrozenList() {
    }

    /** The first size elements of items, as an unmodifiable list (the array is not copied). */
    public static ArrayBackedList fromArray(int size, Object[] items) {
        return new ArrayBackedList(items, size);
    }
}
