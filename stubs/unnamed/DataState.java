// Stand-in for DataStore's Data state: the value read and its version.
package unnamed;

public class DataState extends StoreState {
    public final Object value;
    public final int version;

    public DataState(Object value, int version) {
        this.value = value;
        this.version = version;
    }
}
