// Stand-in for the Compose node behind a scoped modifier: owner, spec, alignment and clip flag.
package unnamed;

import androidx.compose.ui.Modifier;

public class ScopedModifierNode extends Modifier.Node {
    public rn1 owner;
    public SpecType spec;
    public AlignmentType alignment;
    public boolean clip;

    public ScopedModifierNode(rn1 owner, SpecType spec, AlignmentType alignment, boolean clip) {
        this.owner = owner;
        this.spec = spec;
        this.alignment = alignment;
        this.clip = clip;
    }

    /** Called after the clip flag changed; this stand-in keeps no clip state of its own. */
    public void onClipChanged() {
    }
}
