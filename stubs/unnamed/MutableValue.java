// Stand-in for a Compose mutable state as compiled code reads and writes it.
package unnamed;

public class MutableValue {
    private Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
