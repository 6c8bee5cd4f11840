/*
 * Adapts two Kotlin functions into a Compose Saver: save passes the scope and value to function to
 * produce the saved form, and restore passes that form to mapper to rebuild the value.
 */
package unnamed;

import androidx.compose.runtime.saveable.Saver;
import androidx.compose.runtime.saveable.SaverScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InvokerAdapter implements Saver {
    public final Function2 function;
    public final Function1 mapper;

    public InvokerAdapter(Function2 function, Function1 mapper) {
        this.function = function;
        this.mapper = mapper;
    }

    @Override
    public final Object restore(Object context) {
        return mapper.invoke(context);
    }
    @Override
    public final Object save(SaverScope scope, Object state) {
        return function.invoke(scope, state);
    }
}
