package unnamed;

final class ClipElement extends ModifierElement {
    public final ShapeSpec shape;
    public final boolean clip;

    public ClipElement(ShapeSpec shape, boolean clip) {
        this.shape = shape;
        this.clip = clip;
    }

    @Override
    public final ElementNode create() {
        ClipNode node = new ClipNode();
        node.shape = this.shape;
        node.clip = this.clip;
        return node;
    }

    @Override
    public final void update(ElementNode node) {
        ClipNode p = (ClipNode) node;
        p.shape = this.shape;
        p.clip = this.clip;
    }

    @Override
    public final void inspectableProperties(InspectionInfo writer) {}

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            ClipElement  other = o instanceof ClipElement ? (ClipElement) o : null;
            if (other != null && Comparisons.areEqual(this.shape,other.shape ) && this.clip == other.clip) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.clip) + this.shape.hashCode() * 31;
    }
}
