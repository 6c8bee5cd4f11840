// Stand-in for a library lambda that reads an observable source.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SourceReader implements Function0<Object> {
    private final ObservableSource source;
    private final int kind;

    public SourceReader(ObservableSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return source.read();
    }
}
