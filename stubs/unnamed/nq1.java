// Stand-in for Compose's currentCompositeKeyHash under its R8 name, pointing at the real one.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;

public final class nq1 {
    private nq1() {
    }

    public static int n(Composer composer) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
    }
}
