// Stand-in for Glide's hex helpers: the digit table and the shared SHA-256 hex buffer.
package unnamed;

public final class HexUtils {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();
    public static final char[] HEX_BUFFER = new char[64];

    private HexUtils() {
    }
}
