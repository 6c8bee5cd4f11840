// Stand-in for Compose's Transition.DeferredAnimation data: the child animation and the functions that drive it.
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DeferredData {
    public final LazyValueHolder holder;
    public final AnimationState animation;
    public Function1 producer;
    public Function1 keyProducer;
    public Object segment;

    public DeferredData(LazyValueHolder holder, AnimationState animation, Function1 producer, Function1 keyProducer) {
        this.holder = holder;
        this.animation = animation;
        this.producer = producer;
        this.keyProducer = keyProducer;
    }

    /** Points the animation at the target state of segment; the stand-in keeps the segment only. */
    public void updateFor(Object segment) {
        this.segment = segment;
    }
}
