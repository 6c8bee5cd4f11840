package unnamed;

// Stand-in for Compose runtime's MutableIntState.
public final class MutableIntValue {
    public int value;

    public MutableIntValue(int value) {
        this.value = value;
    }
}
