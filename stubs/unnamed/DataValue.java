// Stand-in for DataStore's Data state: a value with its version.
package unnamed;

public class DataValue {
    public final Object value;
    public final int version;

    public DataValue(Object value, int version) {
        this.value = value;
        this.version = version;
    }
}
