package unnamed;

// Stand-in for Compose animation's DecayAnimationSpec.
public interface AnimationValueProvider<T, V extends AnimationVector> {
}
