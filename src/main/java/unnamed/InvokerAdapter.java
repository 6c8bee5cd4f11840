package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Saving goes to function and restoring to mapper, so the two must match for state to round-trip.
 */
public final class InvokerAdapter implements StateSaver {
    public final SaveFunction function;
    public final Function1 mapper;

    public InvokerAdapter(SaveFunction function, Function1 mapper) {
        this.function = function;
        this.mapper = mapper;
    }

    @Override
    public final Object restore(Object context) {
        return mapper.invoke(context);
    }
    @Override
    public final Object save(SaveScope scope, Object state) {
        return function.invoke(scope, state);
    }
}
