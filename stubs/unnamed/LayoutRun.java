// Stand-in for ConstraintLayout-core's WidgetRun: a widget's solver run along one axis, with its start and end nodes.
package unnamed;

public abstract class LayoutRun implements RunDependency {
    public final LayoutWidget widget;
    public final AnchorNode startNode = new AnchorNode();
    public final AnchorNode endNode = new AnchorNode();

    public LayoutRun(LayoutWidget widget) {
        this.widget = widget;
    }

    public abstract void apply(RunDependency dependency);

    public abstract void clear();

    public abstract boolean isFixed();

    public abstract void setupBarrier();

    public abstract void updateDimension();
}
