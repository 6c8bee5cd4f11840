package unnamed;

import androidx.compose.ui.Modifier;

// Stand-in for a Compose modifier element holding a spec.
public final class SpecModifier implements Modifier.Element {
    public final ModifierSpec spec;

    public SpecModifier(ModifierSpec spec) {
        this.spec = spec;
    }
}
