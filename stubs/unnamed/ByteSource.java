// Stand-in for a piece of a bundled library: a byte source.
package unnamed;

public interface ByteSource {
    ByteSource EMPTY = new LiteralByteSource(new byte[0]);
}
