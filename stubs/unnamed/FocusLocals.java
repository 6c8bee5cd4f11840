// Stand-in for a Compose focus composition local whose default is null (CompositionLocalDefaults kind 20).
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class FocusLocals {
    public static final ProvidableCompositionLocal LOCAL = CompositionLocalKt.staticCompositionLocalOf(new CompositionLocalDefaults(20));

    private FocusLocals() {
    }
}
