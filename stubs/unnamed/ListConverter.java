// Stand-in for Glide's ByteArrayLoader converter: turns model bytes into loadable data.
package unnamed;

public final class ListConverter {
    public final int kind;

    public ListConverter(int kind) {
        this.kind = kind;
    }
}
