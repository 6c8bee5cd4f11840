/*
 * Receives changes to the system animator duration scale and stores each new value in the
 * FrameAnimationScheduler held in the owner's second slot.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleListener implements ValueAnimator.DurationScaleChangeListener {
	public final TaggedHolder owner;

	public DurationScaleListener(TaggedHolder owner) {
		this.owner = owner;
	}

	@Override
	public final void onChanged(float newScale) {
		((FrameAnimationScheduler) owner.second).durationScale = newScale;
	}
}
