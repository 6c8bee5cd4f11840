// Stand-in for Compose's CombinedModifier: an outer modifier followed by an inner one.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChainedModifier implements Modifier {
    public final Modifier outer;
    public final Modifier inner;

    public ChainedModifier(Modifier outer, Modifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public boolean all(Function1 predicate) {
        return outer.all(predicate) && inner.all(predicate);
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return inner.foldIn(outer.foldIn(initial, operation), operation);
    }
}
