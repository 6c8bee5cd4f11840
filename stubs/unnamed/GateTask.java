// Stand-in for the Google Mobile Ads SDK's Kotlin suspend lambdas of a request gate, merged by kind; without the ads service they finish at once.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GateTask implements Function2 {
    public final GateController controller;
    public final Object argument;
    public final int kind;

    public GateTask(GateController controller, Object argument, int kind) {
        this.controller = controller;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
