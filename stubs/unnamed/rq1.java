// Stand-in for Compose's materializeModifier under its R8 name: the stand-in modifier needs no materializing.
package unnamed;

import androidx.compose.runtime.Composer;

public final class rq1 {
    private rq1() {
    }

    public static yv2 o(Composer composer, yv2 modifier) {
        return modifier;
    }
}
