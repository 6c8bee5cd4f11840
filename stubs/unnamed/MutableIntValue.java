// Stand-in for Compose runtime's MutableIntState.
package unnamed;

public final class MutableIntValue {
    public int value;

    public MutableIntValue(int value) {
        this.value = value;
    }
}
