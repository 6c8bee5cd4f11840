// Stand-in for kotlinx's channel-flow producer body: sends nothing here.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProduceBlock implements Function2<Object, Object, Object> {
    private final ChannelFlowSpec spec;
    private final Object continuation;
    private final int kind;

    public ProduceBlock(ChannelFlowSpec spec, Object continuation, int kind) {
        this.spec = spec;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
