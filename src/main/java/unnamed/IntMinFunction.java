/*
 * Kotlin function reference to min(Int, Int): invoke unboxes both arguments with intValue and
 * returns the smaller, so invoke(3, 7) gives 3 and a Double 2.9 is truncated to 2 first.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.math.MathKt;

public final class IntMinFunction extends FunctionReferenceImpl implements Function2 {
    public static final IntMinFunction MIN;

    @Override
    public final Object invoke(Object p0, Object p1) {

        int intValue = ((Number)p0).intValue();
        int intValue2 = ((Number)p1).intValue();

        return Math.min(intValue, intValue2);
    }

    static {
        MIN = new IntMinFunction(2, MathKt.class, "min", "min(II)I", 1);
    }

    public IntMinFunction(int n, Class class_, String string, String string_, int n2) {

        super(n, class_, string, string_, n2);
    }
}
