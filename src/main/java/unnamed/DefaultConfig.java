package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;

import kotlin.jvm.functions.Function0;

public abstract class DefaultConfig {

    public static final LazyListMeasureResult DEFAULT;

    static {
        // The empty measure result of a list not yet measured. Its constructor takes a value class
        // (synthetic for Java), so Compose's own instance is read through its accessor.
        try {
            DEFAULT = (LazyListMeasureResult) LazyListStateKt.class.getMethod("access$getEmptyLazyListMeasureResult$p").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static LazyListState loadConfig(Composer responseContext) {
        Object[] parameters = new Object[0];
        Saver<LazyListState, ?> descriptor = LazyListState.Companion.getSaver();
        Composer contextImpl = responseContext;
        boolean changed = contextImpl.changed(0) | contextImpl.changed(0);
        Object value = contextImpl.rememberedValue();
        // Create and remember the factory when inputs changed or nothing is stored yet
        if (changed || value == Composer.Companion.getEmpty()) {
            value = new DefaultFactory(0, 29);
            contextImpl.updateRememberedValue(value);
        }
        return RememberSaveableKt.<LazyListState>rememberSaveable(parameters, descriptor, null, (Function0<LazyListState>) value, contextImpl, 0, 4);
    }
}
