// Stand-in for Compose UI's element comparisons used when diffing modifier chains.
package unnamed;

import androidx.compose.ui.Modifier;

import java.util.Objects;

public final class ElementChecks {
    private ElementChecks() {
    }

    /** Equal elements need no node update. */
    public static boolean same(Modifier.Element a, Modifier.Element b) {
        return Objects.equals(a, b);
    }

    /** Elements of one class can keep the same node. */
    public static boolean reusable(Modifier.Element a, Modifier.Element b) {
        return a.getClass() == b.getClass();
    }
}
