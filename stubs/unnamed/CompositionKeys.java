// Stand-in for Compose's currentCompositeKeyHash under its R8 name, pointing at the real one.
package unnamed;

import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;

public final class CompositionKeys {
    private CompositionKeys() {
    }

    public static int currentKeyHash(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }
}
