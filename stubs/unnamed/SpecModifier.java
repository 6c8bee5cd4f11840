// Stand-in for a Compose modifier element holding a spec.
package unnamed;

import androidx.compose.ui.Modifier;

public final class SpecModifier implements Modifier.Element {
    public final ModifierSpec spec;

    public SpecModifier(ModifierSpec spec) {
        this.spec = spec;
    }
}
