// Stand-in for Compose's AnimationResult: the end state of an animation.
package unnamed;

public final class AnimationResult {
}
