// Stand-in for a Compose colour-space transform: two parameters and a tolerance.
package unnamed;

public final class Transform implements Transformable {
    public final float first;
    public final float second;
    public final float tolerance;

    public Transform(float first, float second, float tolerance) {
        this.first = first;
        this.second = second;
        this.tolerance = tolerance;
    }
}
