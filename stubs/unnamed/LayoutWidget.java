// Stand-in for ConstraintLayout-core's ConstraintWidget: parent, horizontal and vertical runs, and position.
package unnamed;

public class LayoutWidget {
    public LayoutWidget parent;
    public LayoutRun horizontalRun;
    public LayoutRun verticalRun;
    public int x;
    public int y;
}
