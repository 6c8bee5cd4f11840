/*
 * Implements ScrollScope.scrollBy as a switch on kind, which is fixed by the constructor used: one
 * mode maps a delta through a ThresholdState, the other forwards it unchanged to a wrapped scope.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollScope;

/**
 * kind 0 maps through a ThresholdState and updates its sign flags. kind 1 passes the value on to
 * another ScrollScope.
 */
public final class FloatTransformer implements ScrollScope {
    public final Object target;
    public final int kind;

    public FloatTransformer(ThresholdState thresholdState) {
        this.kind = 0;
        this.target = thresholdState;
    }

    @Override
    public final float scrollBy(float f) {
        switch (this.kind) {
            case 0: {
                // For kind 0, a NaN input skips the mapper and leaves both flags alone and returns
                // 0. Otherwise the mapped value drives the flags: a mapped -2.5 sets isPositive
                // false and isNegative true, and a mapped 0 sets both false.
                boolean z = false;
                ThresholdState thresholdState = (ThresholdState) this.target;
                if (!Float.isNaN(f)) {
                    f = ((Number) thresholdState.mapper.invoke(f)).floatValue();
                    thresholdState.isPositive.setValue(f > 0.0f);
                    if (f < 0.0f) {
                        z = true;
                    }
                    thresholdState.isNegative.setValue(z);
                } else {
                    f = 0.0f;
                }
                return f;
            }
            default: {
                return ((ScrollScope) this.target).scrollBy(f);
            }
        }
    }

    public FloatTransformer(ScrollScope delegate, ValueCallback callback) {
        this.kind = 1;
        this.target = delegate;
    }
}
