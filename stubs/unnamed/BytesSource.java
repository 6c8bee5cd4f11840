// Stand-in for a piece of a bundled library: holds a byte value.
package unnamed;

public interface BytesSource {
    Object getBytes();
}
