// Stand-in for Compose's currentValueOf(CompositionLocal) on a modifier node: stand-in nodes sit in no composition, so they read no value.
package unnamed;

import androidx.compose.runtime.CompositionLocal;

public final class LocalReads {
    private LocalReads() {
    }

    public static Object currentValueOf(Object node, CompositionLocal local) {
        return null;
    }
}
