// Stand-in for Compose UI's RenderNode-backed layer: invalidate asks for a redraw.
package unnamed;

public class RenderLayer implements Layer {
    public boolean dirty;

    public void invalidate() {
        dirty = true;
    }
}
