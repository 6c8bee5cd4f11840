// Stand-in for Compose foundation's internal DefaultScrollableState: its delta function and last-direction flags.
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class ThresholdState {
    public final Function1 mapper;
    public final MutableState<Boolean> isPositive;
    public final MutableState<Boolean> isNegative;

    public ThresholdState(Function1 mapper, MutableState<Boolean> isPositive, MutableState<Boolean> isNegative) {
        this.mapper = mapper;
        this.isPositive = isPositive;
        this.isNegative = isNegative;
    }
}
