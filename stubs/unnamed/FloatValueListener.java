// Stand-in for the callback of Compose animation's animate(): each frame's value and velocity.
package unnamed;

public interface FloatValueListener {
    void onValue(float value, float velocity);
}
