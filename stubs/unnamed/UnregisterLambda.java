// Stand-in for a callbackFlow close action: removes the listener from the registry the holder holds.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnregisterLambda implements Function0<Unit> {
    private final Holder holder;
    private final CallbackAdapter callback;
    private final int kind;

    public UnregisterLambda(Holder holder, CallbackAdapter callback, int kind) {
        this.holder = holder;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ((ListenerRegistry) holder.value).unregister(callback);
        return Unit.INSTANCE;
    }
}
