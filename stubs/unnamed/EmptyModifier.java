// Stand-in for Compose's empty Modifier (the Modifier companion): it holds no element.
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EmptyModifier implements Modifier {
    public static final EmptyModifier instance = new EmptyModifier();

    private EmptyModifier() {
    }

    @Override
    public Modifier then(Modifier other) {
        return other;
    }

    @Override
    public boolean all(Function1 predicate) {
        return true;
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public String toString() {
        return "Modifier";
    }
}
