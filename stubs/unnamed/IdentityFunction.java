// Stand-in for an empty Kotlin lambda: does nothing with its argument.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IdentityFunction implements Function1<Object, Unit> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    @Override
    public Unit invoke(Object value) {
        return Unit.INSTANCE;
    }
}
