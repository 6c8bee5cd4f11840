// Stand-in for AndroidX DynamicAnimation's SpringAnimation: the state its frame step reads and writes.
package unnamed;

import java.util.ArrayList;

public class SpringMotion {
    public static FrameAnimationScheduler scheduler;

    public final SpringParams spring = new SpringParams();
    public final ArrayList endListeners = new ArrayList();
    public long lastFrameTime;
    public float value;
    public float velocity;
    public float pendingPosition = Float.MAX_VALUE;
    public float minValue = -Float.MAX_VALUE;
    public float maxValue = Float.MAX_VALUE;
    public boolean endRequested;
    public boolean running;
    public boolean startValueIsSet;

    public static FrameAnimationScheduler getScheduler() {
        if (scheduler == null) {
            scheduler = new FrameAnimationScheduler();
        }
        return scheduler;
    }

    /** Sets the animated property; here the value itself is the property. */
    public void setPropertyValue(float value) {
        this.value = value;
    }
}
