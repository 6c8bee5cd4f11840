// Stand-in for an R8-merged no-argument lambda: kind 12 builds a drawable painter's Drawable.Callback.
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import kotlin.jvm.functions.Function0;

public final class DispatchFunction implements Function0 {
    public final Object target;
    public final int kind;

    public DispatchFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        final DrawablePainter painter = (DrawablePainter) target;
        final Handler handler = (Handler) DrawablePainterSupport.sharedLazy.getValue();
        return new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable drawable) {
                // Bumping the tick the painter reads while drawing makes Compose draw it again.
                painter.layoutDirectionState.setValue(((Number) painter.layoutDirectionState.getValue()).intValue() + 1);
            }

            @Override
            public void scheduleDrawable(Drawable drawable, Runnable what, long when) {
                handler.postAtTime(what, when);
            }

            @Override
            public void unscheduleDrawable(Drawable drawable, Runnable what) {
                handler.removeCallbacks(what);
            }
        };
    }
}
