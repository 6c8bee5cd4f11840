// Stand-in for a piece of a bundled library: an int as four big-endian bytes.
package unnamed;

public final class IntCodec {
    private IntCodec() {
    }

    public static byte[] encode(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
