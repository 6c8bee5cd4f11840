package unnamed;

public final class OutlineFactory implements OutlineShape {
    public final ShapePath borderCache;

    public OutlineFactory(ShapePath path) {
        this.borderCache = path;
    }

    @Override
    public final ShapeOutline createOutline_Pq9zytI(long j, LayoutDir layoutDir, DisplayDensity density) {
        return new PathOutline(this.borderCache);
    }
}
