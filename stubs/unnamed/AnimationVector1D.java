// Stand-in for Compose animation's AnimationVector1D.
package unnamed;

public final class AnimationVector1D extends AnimationVector {
    public float value;

    public AnimationVector1D(float value) {
        this.value = value;
    }

    @Override
    public int size() {
        return 1;
    }

    @Override
    public float get(int index) {
        return value;
    }

    @Override
    public void set(float value, int index) {
        this.value = value;
    }
}
