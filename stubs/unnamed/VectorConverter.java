// Stand-in for Compose animation's TwoWayConverter as its fields: value to vector and back.
package unnamed;

import androidx.compose.animation.core.TwoWayConverter;

import kotlin.jvm.functions.Function1;

@SuppressWarnings("rawtypes")
public final class VectorConverter implements TwoWayConverter {
    public final Function1 toVector;
    public final Function1 fromVector;

    public VectorConverter(Function1 toVector, Function1 fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }

    @Override
    public Function1 getConvertToVector() {
        return toVector;
    }

    @Override
    public Function1 getConvertFromVector() {
        return fromVector;
    }
}
