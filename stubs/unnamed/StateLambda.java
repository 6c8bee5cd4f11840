// Stand-in for DataStore's lambda that compares each state with the first one emitted.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StateLambda implements Function2<Object, Object, Object> {
    private final StoreState first;
    private final Object continuation;
    private final int kind;

    public StateLambda(StoreState first, Object continuation, int kind) {
        this.first = first;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state, Object continuation) {
        return state instanceof DataState && first instanceof DataState
                && ((DataState) state).version <= ((DataState) first).version;
    }
}
