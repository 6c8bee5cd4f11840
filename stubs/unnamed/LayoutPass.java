// Stand-in for Compose's layout delegate of a node: its current layout state.
package unnamed;

public final class LayoutPass {
    public LayoutState state = LayoutState.Idle;
}
