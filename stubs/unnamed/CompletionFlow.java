// Stand-in for kotlinx's onCompletion flow over DataStore's data: collects nothing from upstream here and runs its action.
package unnamed;

import kotlin.Unit;

public final class CompletionFlow {
    public final Object upstream;
    public final CompletionLambda action;

    public CompletionFlow(Object upstream, CompletionLambda action) {
        this.upstream = upstream;
        this.action = action;
    }

    public Object collect(ValueCollector collector, Object continuation) {
        action.invoke(null, continuation);
        return Unit.INSTANCE;
    }
}
