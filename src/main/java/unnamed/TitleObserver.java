package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Keeps the latest product title in a shared reference; a null title leaves it as it was.
 */
public final class TitleObserver implements Function1 {
    public final int kind;
    public final Ref.ObjectRef title;

    public TitleObserver(int kind, Ref.ObjectRef title) {
        this.kind = kind;
        this.title = title;
    }

    @Override
    public final Object invoke(Object value) {
        if (value != null) {
            this.title.element = value.toString();
        }
        return Unit.INSTANCE;
    }
}
