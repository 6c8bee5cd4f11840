// Stand-in for a Compose packing helper: two ints in one long; each set bit of defaults puts 0 in place of its value.
package unnamed;

public final class PackUtils {
    private PackUtils() {
    }

    public static long pack(int first, int second, int defaults) {
        long high = (defaults & 1) != 0 ? 0 : first;
        long low = (defaults & 2) != 0 ? 0 : second;
        return (high << 32) | (low & 0xffffffffL);
    }
}
