package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawStateLambda implements Function1 {
    public final int kind;
    public final StateHolder colorState;

    public DrawStateLambda(StateHolder colorState, int kind) {
        this.kind = kind;
        this.colorState = colorState;
    }

    @Override
    public final Object invoke(Object drawScope) {
        // Kind 0 reads colorState as a PackedColor. Any other kind reads it as a Number and uses
        // it as the layer alpha.
        switch (this.kind) {
            case 0:
                DrawCanvasScope canvasScope = (DrawCanvasScope) drawScope;
                long color = ((PackedColor) this.colorState.getValue()).value;
                // An unspecified colour draws nothing.
                if (!PackedColor.equalsValue(color, PackedColor.UNSPECIFIED)) {
                    DrawCanvasScope.drawRectWithDefaults(canvasScope, color, 0L, 126);
                }
                return Unit.INSTANCE;
            default:
                LayerScope layerScope = (LayerScope) drawScope;
                float floatValue = ((Number) this.colorState.getValue()).floatValue();
                ((MutableLayerScope) layerScope).setLayerAlpha(floatValue);
                return Unit.INSTANCE;
        }
    }
}
