// Stand-in for Compose's Color helpers under their R8 name, for sRGB colours packed as ARGB in the high 32 bits.
package unnamed;

public final class ua0 {
    /** Hash seed of Color (unused by the callers' hash). */
    public static int n = 0;

    private ua0() {
    }

    /** The colour with its alpha replaced. */
    public static long b(float alpha, long color) {
        long a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return (color & 0x00ffffff00000000L) | (a << 56);
    }

    /** Equality of two packed colours. */
    public static boolean c(long first, long second) {
        return first == second;
    }

    /** The colour's alpha, 0..1. */
    public static float d(long color) {
        return ((color >>> 56) & 0xff) / 255f;
    }

    /** Text form of a packed colour. */
    public static String i(long color) {
        long argb = color >>> 32;
        return "Color(" + ((argb >> 16) & 0xff) / 255f + ", " + ((argb >> 8) & 0xff) / 255f + ", "
                + (argb & 0xff) / 255f + ", " + ((argb >> 24) & 0xff) / 255f + ", sRGB IEC61966-2.1)";
    }
}
