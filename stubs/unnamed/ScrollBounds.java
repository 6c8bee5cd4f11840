// Stand-in for the scroll bounds value of the merged Compose defaults: minimum, maximum and current offset.
package unnamed;

public final class ScrollBounds {
    public final float min;
    public final float max;
    public final float value;

    public ScrollBounds(float min, float max, float value) {
        this.min = min;
        this.max = max;
        this.value = value;
    }
}
