package unnamed;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

/** rememberLazyListState's initial factory: a list state scrolled to the given first item. */
public final class DefaultFactory implements Function0 {
    public final int firstVisibleItemIndex;
    public final int kind;

    public DefaultFactory(int firstVisibleItemIndex, int kind) {
        this.firstVisibleItemIndex = firstVisibleItemIndex;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new LazyListState(this.firstVisibleItemIndex, 0);
    }
}
