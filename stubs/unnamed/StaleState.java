// Stand-in for DataStore's stale cached state of a version.
package unnamed;

public class StaleState extends StoreState {
    public final int version;

    public StaleState(int version) {
        this.version = version;
    }
}
