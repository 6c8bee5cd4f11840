// Stand-in for Compose UI's NodeCoordinator: measures and places one part of a layout node; outer wraps inner.
package unnamed;

public abstract class Coordinator {
    public final LayoutTreeNode layoutNode;
    public Coordinator outer;
    public Coordinator inner;
    public Layer layer;

    protected Coordinator(LayoutTreeNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    /** Hit tests dispatched through coordinators come from this source. */
    public static final Object HIT_SOURCE = new Object();
    public static final CoordinatorStyle SHARED_STYLE = new CoordinatorStyle();

    /** A position in the parent's space, in this coordinator's space; the stand-in has no offset. */
    public long fromParent(long position) {
        return position;
    }

    /** The stand-in holds no pointer input nodes, so no hit is recorded. */
    public void dispatchHit(Object source, long position, DataBundle result, int type, boolean isInLayer) {
    }
}
