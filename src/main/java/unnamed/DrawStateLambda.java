/*
 * Draw-time callback whose kind picks how one Compose State is used. Kind 0 draws a rectangle in
 * the state's packed color, and any other kind sets the layer alpha from the state's number.
 */
package unnamed;

import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawStateLambda implements Function1 {
    public final int kind;
    public final State colorState;

    public DrawStateLambda(State colorState, int kind) {
        this.kind = kind;
        this.colorState = colorState;
    }

    @Override
    public final Object invoke(Object drawScope) {
        switch (this.kind) {
            case 0:
                DrawCanvasScope canvasScope = (DrawCanvasScope) drawScope;
                long color = ((PackedColor) this.colorState.getValue()).value;
                // An UNSPECIFIED color draws nothing. The state is read on every call, so a
                // changed color shows on the next draw.
                if (!PackedColor.equalsValue(color, PackedColor.UNSPECIFIED)) {
                    DrawCanvasScope.drawRectWithDefaults(canvasScope, color, 0L, 126);
                }
                return Unit.INSTANCE;
            default:
                GraphicsLayerScope layerScope = (GraphicsLayerScope) drawScope;
                float floatValue = ((Number) this.colorState.getValue()).floatValue();
                layerScope.setAlpha(floatValue);
                return Unit.INSTANCE;
        }
    }
}
