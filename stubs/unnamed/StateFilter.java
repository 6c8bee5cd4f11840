// Stand-in for DataStore's state filter lambda of its data flow.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StateFilter implements Function2<Object, Object, Object> {
    private final int arity;
    private final Object continuation;
    private final int kind;

    public StateFilter(int arity, Object continuation, int kind) {
        this.arity = arity;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        return !(state instanceof FinalState);
    }
}
