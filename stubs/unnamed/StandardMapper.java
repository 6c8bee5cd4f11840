// Stand-in for Coil's built-in mappers, one kind each (0 byte array, 1 file URI, 2 HTTP URL, 3 resource int, 4 resource URI, 5 string).
package unnamed;

public final class StandardMapper {
    public final int kind;

    public StandardMapper(int kind) {
        this.kind = kind;
    }
}
