/*
 * Places a guideline along one axis of its parent by wiring one anchor node into the parent's
 * dependency graph. setupBarrier must run before apply. It picks the parent's start or end node as
 * the target and makes the widget's own start and end depend on this node. apply then turns the
 * target's resolved value into a position, and updateDimension copies it to x for orientation 1 or
 * to y otherwise.
 */
package unnamed;

public final class AlignRun extends LayoutRun {

    public AlignRun(LayoutWidget widget) {
        super(widget);
    }

    @Override
    public final void apply(RunDependency dependency) {
        // Waits until the target side is ready, and does nothing once this node has already
        // resolved.
        AnchorNode node = this.startNode;
        if (!node.ready || node.resolved) {
            return;
        }
        // The +0.5 before the cast rounds half up. A target value of 1081 with a percent of 0.5
        // gives 540.5 + 0.5, so 541. targets.get(0) needs setupBarrier to have added a target
        // first.
        AnchorNode target = (AnchorNode) node.targets.get(0);
        LayoutWidget widget = this.widget;
        node.resolve((int) ((target.value * ((GuidelineWidget) widget).relativePercent) + 0.5f));
    }

    @Override
    public final void clear() {
        this.startNode.reset();
    }

    @Override
    public final boolean isFixed() {
        return false;
    }

    @Override
    public final void setupBarrier() {
        LayoutWidget widget = this.widget;
        int begin = ((GuidelineWidget) widget).relativeBegin;
        int end = ((GuidelineWidget) widget).relativeEnd;
        int orientation = ((GuidelineWidget) widget).orientation;
        AnchorNode node = this.startNode;
        if (orientation == 1) {
            // A set begin anchors to the parent's start with that margin. A set end anchors to the
            // parent's end with the margin negated. With neither set, the node is marked delegated
            // and still follows the parent's end.
            if (begin != -1) {
                node.targets.add(widget.parent.horizontalRun.startNode);
                this.widget.parent.horizontalRun.startNode.dependents.add(node);
                node.margin = begin;
            } else if (end != -1) {
                node.targets.add(widget.parent.horizontalRun.endNode);
                this.widget.parent.horizontalRun.endNode.dependents.add(node);
                node.margin = -end;
            } else {
                node.delegated = true;
                node.targets.add(widget.parent.horizontalRun.endNode);
                this.widget.parent.horizontalRun.endNode.dependents.add(node);
            }
            // Both edges of the widget's own run depend on this node, so they move with the
            // guideline.
            linkTo(this.widget.horizontalRun.startNode);
            linkTo(this.widget.horizontalRun.endNode);
            return;
        }
        if (begin != -1) {
            node.targets.add(widget.parent.verticalRun.startNode);
            this.widget.parent.verticalRun.startNode.dependents.add(node);
            node.margin = begin;
        } else if (end != -1) {
            node.targets.add(widget.parent.verticalRun.endNode);
            this.widget.parent.verticalRun.endNode.dependents.add(node);
            node.margin = -end;
        } else {
            node.delegated = true;
            node.targets.add(widget.parent.verticalRun.endNode);
            this.widget.parent.verticalRun.endNode.dependents.add(node);
        }
        linkTo(this.widget.verticalRun.startNode);
        linkTo(this.widget.verticalRun.endNode);
    }

    @Override
    public final void updateDimension() {
        LayoutWidget widget = this.widget;
        int orientation = ((GuidelineWidget) widget).orientation;
        AnchorNode node = this.startNode;
        if (orientation == 1) {
            widget.x = node.value;
        } else {
            widget.y = node.value;
        }
    }

    public final void linkTo(AnchorNode other) {
        AnchorNode node = this.startNode;
        node.dependents.add(other);
        other.targets.add(node);
    }
}
