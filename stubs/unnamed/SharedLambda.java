// Stand-in for an R8 merge of one-argument library lambdas; kind 10 drops a cancelled bring-into-view request from its queue.
package unnamed;

import androidx.compose.runtime.collection.MutableVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SharedLambda implements Function1<Object, Unit> {
    private final Object first;
    private final Object second;
    private final int kind;

    public SharedLambda(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object argument) {
        if (kind == 10) {
            ((MutableVector) ((ScrollIntoViewNode.Queue) first).value).remove(second);
        }
        return Unit.INSTANCE;
    }
}
