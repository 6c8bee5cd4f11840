// Stand-in for DataStore's onCompletion action of its data flow.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CompletionLambda implements Function2<Object, Object, Object> {
    private final DataStoreCore store;
    private final Object continuation;

    public CompletionLambda(DataStoreCore store, Object continuation) {
        this.store = store;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object cause, Object continuation) {
        return Unit.INSTANCE;
    }
}
