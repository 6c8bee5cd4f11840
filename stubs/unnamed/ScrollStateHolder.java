// Stand-in for a Compose scroll state: its offset.
package unnamed;

public final class ScrollStateHolder {
    public final FloatState offset = new FloatState();
}
