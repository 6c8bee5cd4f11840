// Stand-in for a piece of a bundled library: copies an encoded byte value.
package unnamed;

public final class CodeEncoder {
    private CodeEncoder() {
    }

    public static byte[] encode(byte[] bytes) {
        return bytes.clone();
    }
}
