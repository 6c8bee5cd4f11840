// Stand-in for Material3's button elevation holder: the pressed, hovered and focused elevations in dp.
package unnamed;

public final class SizeSpecHolder {
    public float pressed;
    public float hovered;
    public float focused;
}
