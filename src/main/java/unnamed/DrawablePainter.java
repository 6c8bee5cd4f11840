/*
 * Adapts an Android Drawable to a Compose painter. The constructor records the drawable's
 * intrinsic size in state and gives it initial bounds; drawContent resizes the bounds to the draw
 * area and draws onto the native canvas. The remember lifecycle owns the drawable's callback and
 * visibility: onRemembered attaches a lazily built callback, shows the drawable and starts
 * animation, and onForgotten or onAbandoned undo those steps.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.Lazy;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class DrawablePainter extends AbstractPainter implements RememberObserver {
    public final Drawable drawable;
    public final MutableState layoutDirectionState;
    public final MutableState intrinsicSize;
    public final LazyValue drawCallbackState;

    public DrawablePainter(Drawable drawable) {
        super();
        drawable.getClass();
        this.drawable = drawable;
        this.layoutDirectionState = StateFactory.mutableStateOf(0);
        Lazy lazy = DrawablePainterSupport.sharedLazy;
        // a drawable without intrinsic dimensions reports the packed "unspecified" size
        this.intrinsicSize = StateFactory.mutableStateOf(new PackedSize((drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) ? 9205357640488583168L : SizeKt.Size(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())));
        DispatchFunction callback = new DispatchFunction(this, 12);
        this.drawCallbackState = new LazyValue(callback);
        // Initial bounds are set only when both dimensions are known; drawContent overwrites them
        // on each draw.
        if (drawable.getIntrinsicWidth() >= 0 && drawable.getIntrinsicHeight() >= 0) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    public final void setAlpha(float alpha) {
        // Maps 0..1 to the drawable's 0..255 alpha: 0.5 gives 127.5, rounded to 128; 1.2 gives
        // 306, clamped to 255.
        this.drawable.setAlpha(RangesKt.coerceIn(MathKt.roundToInt(alpha * 255.0f), 0, 255));
    }

    @Override
    public final void setColorFilter(ColorFilterHolder colorFilter) {
        // A null holder clears any filter on the drawable.
        BlendModeColorFilter blendModeColorFilter = colorFilter != null ? colorFilter.nativeFilter : null;
        this.drawable.setColorFilter(blendModeColorFilter);
    }

    @Override
    public final void onAbandoned() {
        // Abandoned and forgotten release the drawable the same way.
        onForgotten();
    }

    @Override
    public final void onForgotten() {
        Drawable drawable = this.drawable;
        Animatable animatable = drawable instanceof Animatable ? (Animatable) drawable : null;
        if (animatable != null) {
            animatable.stop();
        }
        // Hiding it and dropping the callback stop the drawable from invalidating a painter that
        // is no longer remembered.
        drawable.setVisible(false, false);
        drawable.setCallback(null);
    }

    @Override
    public final void setLayoutDirection(LayoutDirection layoutDirection) {
        layoutDirection.getClass();
        // Ltr (ordinal 0) and Rtl (ordinal 1) map to Android's LAYOUT_DIRECTION_LTR and
        // LAYOUT_DIRECTION_RTL values.
        int value = layoutDirection.ordinal();
        int i = 0;
        if (value == 0) {
            i = 0;
        } else if (value == 1) {
            i = 1;
        } else {
            Exceptions.noWhenBranchMatched();
            return;
        }
        this.drawable.setLayoutDirection(i);
    }

    @Override
    public final long getIntrinsicSize() {
        // Returns the packed size captured in the constructor, which may be the unspecified
        // marker.
        return ((PackedSize) this.intrinsicSize.getValue()).packedValue;
    }

    @Override
    public final void drawContent(DrawingScope drawScope) {
        int width2;
        drawScope.getClass();
        androidx.compose.ui.graphics.Canvas canvas = drawScope.getDrawContext().getCanvas();
        // Reading this state inside the draw pass makes Compose redraw whenever it changes.
        int value = ((Number) this.layoutDirectionState.getValue()).intValue();
        // Bounds follow the draw area rounded to whole pixels, e.g. 100.4 by 50.6 becomes 100 by
        // 51.
        width2 = MathKt.roundToInt(PackedSize.width(drawScope.getSize()));
        int height2 = MathKt.roundToInt(PackedSize.height(drawScope.getSize()));
        Drawable bounds = this.drawable;
        bounds.setBounds(0, 0, width2, height2);
        try {
            // save and restore bracket the draw so canvas state changed by the drawable does not
            // leak, even if draw throws.
            canvas.save();
            Canvas sharedCanvas = AndroidCanvases.sharedCanvas;
            Canvas nativeCanvas = AndroidCanvas_androidKt.getNativeCanvas(canvas);
            bounds.draw(nativeCanvas);
        } finally {
            canvas.restore();
        }
    }

    @Override
    public final void onRemembered() {
        // The callback object is created once by the lazy value and reused across remembers.
        Object obj = this.drawCallbackState.getValue();
        Drawable.Callback callback = (Drawable.Callback) obj;
        Drawable drawable = this.drawable;
        drawable.setCallback(callback);
        // The second argument asks the drawable to restart, so animations begin from their start.
        drawable.setVisible(true, true);
        Drawable drawable2 = drawable;
        Animatable drawable3 = drawable2 instanceof Animatable ? (Animatable) drawable2 : null;
        if (drawable3 != null) {
            drawable3.start();
        }
    }

}
