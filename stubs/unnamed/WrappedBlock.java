// Stand-in for a Compose lambda wrapper: passes the frame time on to the wrapped callback.
package unnamed;

import kotlin.jvm.functions.Function1;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class WrappedBlock implements Function1<Long, Object> {
    public final int kind;
    public final Function1 inner;

    public WrappedBlock(int kind, Function1 inner) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public Object invoke(Long frameTime) {
        return inner.invoke(frameTime);
    }
}
