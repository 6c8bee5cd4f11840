// Stand-in for protobuf-lite's LiteralByteString as the app's renamed copy names it: bytes held in an array.
package unnamed;

public final class LiteralByteSource implements ByteSource {
    public final byte[] bytes;

    public LiteralByteSource(byte[] bytes) {
        this.bytes = bytes;
    }

    public int size() {
        return bytes.length;
    }
}
