// Stand-in for AndroidX DynamicAnimation's AnimationHandler: the running spring animations stepped once per frame.
package unnamed;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public class FrameAnimationScheduler {
    public final ArrayList callbacks = new ArrayList();
    public final SimpleArrayMap delayedStartTimes = new SimpleArrayMap();
    public boolean listDirty;
    public float durationScale = 1.0f;
    public final Dispatcher callbackProvider = new Dispatcher(this);
    public final SwitchRunnable frameRunnable = new SwitchRunnable(this, 4);
    /** first: the DurationScaleListener while registered; second: this scheduler. */
    public final TaggedHolder scaleListenerHolder = new TaggedHolder(null, this, 0);
    /** Holds the thread's Choreographer; set by whoever starts frame callbacks. */
    public RunnableTask choreographerHolder;

    public static final class Dispatcher {
        public final FrameAnimationScheduler scheduler;

        public Dispatcher(FrameAnimationScheduler scheduler) {
            this.scheduler = scheduler;
        }
    }
}
