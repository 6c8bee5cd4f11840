// Stand-in for Compose UI's element comparisons used when diffing modifier chains.
package unnamed;

import java.util.Objects;

public final class ElementChecks {
    private ElementChecks() {
    }

    /** Equal elements need no node update. */
    public static boolean same(ModifierElement a, ModifierElement b) {
        return Objects.equals(a, b);
    }

    /** Elements of one class can keep the same node. */
    public static boolean reusable(ModifierElement a, ModifierElement b) {
        return a.getClass() == b.getClass();
    }
}
