// Stand-in for AndroidX Transition's SeekController: the transition being seeked and its play time.
package unnamed;

public class SeekController {
    public final TransitionNode transition;
    public long currentPlayTime = -1L;
    public Runnable resetCallback;

    public SeekController(TransitionNode transition) {
        this.transition = transition;
    }
}
