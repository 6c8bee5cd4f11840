// Stand-in for a library lambda reading a state source.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class StateSourceReader implements Function0<Object> {
    private final StateSource source;
    private final int kind;

    public StateSourceReader(StateSource source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return source.value;
    }
}
