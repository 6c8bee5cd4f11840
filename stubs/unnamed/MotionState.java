// Stand-in for AndroidX DynamicAnimation's MassState: a value and its velocity.
package unnamed;

public class MotionState {
    public float value;
    public float velocity;
}
