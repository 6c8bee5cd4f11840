// Stand-in for ConstraintLayout Compose's horizontal anchor: the referenced id and which edge.
package unnamed;

public final class Anchor {
    public final Object target;
    public final int horizontalIndex;

    public Anchor(Object target, int horizontalIndex) {
        this.target = target;
        this.horizontalIndex = horizontalIndex;
    }
}
