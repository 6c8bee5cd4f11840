// Stand-in for Compose animation's AnimationVector: a fixed number of float components.
package unnamed;

public abstract class AnimationVector {
    public abstract int size();

    public abstract float get(int index);

    public abstract void set(float value, int index);
}
