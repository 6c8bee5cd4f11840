// Stand-in for the immutable-list factory a parcel reader builds its list with.
package unnamed;

public final class ListFactory {
    public static final ListFactory DEFAULT = new ListFactory();

    public ListBuilder newBuilder() {
        return new ListBuilder();
    }
}
