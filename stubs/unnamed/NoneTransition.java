// Stand-in for Coil's internal NoneTransition: sets the result's drawable on the target without animating.
package unnamed;

import coil.request.ErrorResult;
import coil.request.ImageResult;
import coil.request.SuccessResult;
import coil.transition.Transition;
import coil.transition.TransitionTarget;

public final class NoneTransition implements Transition {
    private final TransitionTarget target;
    private final ImageResult result;

    public NoneTransition(TransitionTarget target, ImageResult result) {
        this.target = target;
        this.result = result;
    }

    @Override
    public void transition() {
        if (result instanceof SuccessResult) {
            target.onSuccess(result.getDrawable());
        } else if (result instanceof ErrorResult) {
            target.onError(result.getDrawable());
        }
    }
}
