// Stand-in for DataStore's suspend lambdas on the store (read state, start of the data flow).
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DataStoreLambda implements Function2<Object, Object, Object> {
    private final DataStoreCore store;
    private final Object continuation;
    private final int kind;

    public DataStoreLambda(DataStoreCore store, Object continuation, int kind) {
        this.store = store;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return store.stateHolder.current();
    }
}
