// Stand-in for Material3's button elevation holder: the hovered elevation in dp.
package unnamed;

public final class SizeSpecHolder {
    public float hovered;
}
