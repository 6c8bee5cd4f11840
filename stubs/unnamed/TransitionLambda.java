// Stand-in for an R8-merged lambda: kind 18 applies a transition's value to a graphics layer.
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TransitionLambda implements Function1 {
    public final TransitionInstance transition;
    public final int kind;

    public TransitionLambda(TransitionInstance transition, int kind) {
        this.transition = transition;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layerScope) {
        ((GraphicsLayerScope) layerScope).setAlpha(transition.targetValue);
        return Unit.INSTANCE;
    }
}
