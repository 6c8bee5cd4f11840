// Stand-in for a Compose AnimationVector as a transition zeroes it: its float components.
package unnamed;

import java.util.Arrays;

public final class ValueArray {
    public final float[] values;

    public ValueArray(float[] values) {
        this.values = values;
    }

    public void reset() {
        Arrays.fill(values, 0f);
    }
}
