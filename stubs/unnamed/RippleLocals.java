// Stand-in for Material3's ripple composition locals, pointing at the real one.
package unnamed;

import androidx.compose.material3.RippleKt;
import androidx.compose.runtime.CompositionLocal;

public final class RippleLocals {
    public static final CompositionLocal configuration = RippleKt.getLocalRippleConfiguration();

    private RippleLocals() {
    }
}
