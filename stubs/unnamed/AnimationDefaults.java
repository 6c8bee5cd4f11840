// Stand-in for Compose animation's converters.
package unnamed;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorConvertersKt;

import kotlin.jvm.internal.FloatCompanionObject;

public final class AnimationDefaults {
    public static final TwoWayConverter<Float, AnimationVector1D> floatConverter =
            VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
    /** The Float converter as a transition's child animation takes it (ComposableContentLambda). */
    public static final xx4 FLOAT_CONVERTER = new xx4();

    private AnimationDefaults() {
    }
}
