// Stand-in for the Google Mobile Ads SDK's Kotlin suspend lambdas that carry a value, merged by kind; without the ads service they finish at once.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueTask implements Function2 {
    public final Object owner;
    public final Object value;
    public final Object argument;
    public final int kind;

    public ValueTask(Object owner, Object value, Object argument, int kind) {
        this.owner = owner;
        this.value = value;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
