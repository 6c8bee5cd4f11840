// Stand-in for a Compose float state.
package unnamed;

public final class FloatState {
    public Float current = 0f;

    public void update(float value) {
        current = value;
    }
}
