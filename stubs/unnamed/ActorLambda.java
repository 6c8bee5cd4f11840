// Stand-in for DataStore's SimpleActor consumer coroutine body: consumes nothing here.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActorLambda implements Function2<Object, Object, Object> {
    private final DataStoreCore.Actor actor;
    private final Object continuation;
    private final int kind;

    public ActorLambda(DataStoreCore.Actor actor, Object continuation, int kind) {
        this.actor = actor;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
