// Stand-in for a piece of a bundled library: a byte reader.
package unnamed;

public interface ByteReader {
}
