/*
 * A Guava Function whose apply casts its argument to Integer, so other types throw, then returns
 * the stored int.
 */
package unnamed;

import com.google.common.base.Function;

public final class ConstantIntFunction implements Function {
    public final int value;

    public ConstantIntFunction(int value) {
        this.value = value;
    }

    @Override
    public final Object apply(Object obj) {
        Integer input = (Integer) obj;
        return Integer.valueOf(this.value);
    }
}
