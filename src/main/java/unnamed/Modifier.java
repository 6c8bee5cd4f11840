/*
 * Chainable modifier contract: then returns this unchanged for the empty modifier and otherwise
 * wraps both modifiers in a ChainedModifier.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface Modifier {

    default Modifier then(Modifier other) {
        if (other == EmptyModifier.instance) return this;
        return new ChainedModifier(this, other);
    }

    boolean all(Function1 predicate);

    Object foldIn(Object initial, Function2 operation);
}
