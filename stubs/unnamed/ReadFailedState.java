// Stand-in for DataStore's ReadException state, holding the read failure.
package unnamed;

public class ReadFailedState extends StoreState {
    public final Throwable error;

    public ReadFailedState(Throwable error) {
        this.error = error;
    }
}
