// Stand-in for ConstraintLayout-core's Guideline: orientation and begin, end or percent position.
package unnamed;

public final class GuidelineWidget extends LayoutWidget {
    public float relativePercent = -1.0f;
    public int relativeBegin = -1;
    public int relativeEnd = -1;
    public int orientation;
}
