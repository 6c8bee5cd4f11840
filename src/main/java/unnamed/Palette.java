package unnamed;

import com.google.protobuf.Internal;

/**
 * Shared static holders (merged by the build).
 */
public final class Palette {
    /** Enum verifier in ConfigMessage's message info. */
    public static final Internal.EnumVerifier verifier = number -> true;

    private Palette() {
    }

    /** Text and link colour in the user's chat bubbles (white on the primary colour). */
    public static final long userText = androidx.compose.ui.graphics.ColorKt.Color(0xFFFFFFFF);

    /** Text colour of an error bubble. */
    public static final long highlightText = androidx.compose.ui.graphics.ColorKt.Color(0xFFD32F2F);

    /** The color scheme local; its default is the light scheme with every color defaulted (CompositionLocalDefaults kind 8). */
    public static final androidx.compose.runtime.ProvidableCompositionLocal LOCAL =
            androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(new CompositionLocalDefaults(8));

    /**
     * material3's lightColorScheme with its default mask: a color whose mask bit is set takes its
     * default. Its JVM name is mangled, so it is called by that name through reflection.
     */
    public static androidx.compose.material3.ColorScheme build(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, long c28, long c29, long c30, long c31, long c32, long c33, long c34, long c35, int mask0, int mask1) {
        long[] colors = {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28, c29, c30, c31, c32, c33, c34, c35};
        Class[] types = new Class[39];
        Object[] args = new Object[39];
        for (int i = 0; i < 36; i++) {
            types[i] = long.class;
            args[i] = colors[i];
        }
        types[36] = int.class;
        types[37] = int.class;
        types[38] = Object.class;
        args[36] = mask0;
        args[37] = mask1;
        try {
            return (androidx.compose.material3.ColorScheme) androidx.compose.material3.ColorSchemeKt.class
                    .getMethod("lightColorScheme-C-Xl9yA$default", types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
