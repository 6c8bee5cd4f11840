// Stand-in for Compose animation's DecayAnimationSpec.
package unnamed;

public interface AnimationValueProvider<T, V extends AnimationVector> {
}
