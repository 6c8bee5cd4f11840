package unnamed;

public final class AlignModifierElement extends ModifierElement {
    public final AxisAlignment alignment;

    public AlignModifierElement(AxisAlignment alignment) {
        this.alignment = alignment;
    }

    @Override
    public final ElementNode create() {
        AlignNode node = new AlignNode();
        node.alignment = this.alignment;
        return node;
    }
    

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        AlignModifierElement other =  o instanceof AlignModifierElement ? (AlignModifierElement) o : null;
        if (other == null) return false;
        return this.alignment.equals(other.alignment);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.alignment.bias);
    }

    @Override
    public final void inspectableProperties(InspectionInfo info) {
        info.name = "align";
        info.value = alignment;
    }

    @Override
    public final void update(ElementNode node) {
        AlignNode align = (AlignNode) node;
        align.alignment = alignment;
    }
}
