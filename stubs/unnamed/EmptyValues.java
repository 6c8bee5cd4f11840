// Stand-in for DataStore's UnInitialized marker: no data read yet.
package unnamed;

public final class EmptyValues {
    public static final Object EMPTY = new Object();

    private EmptyValues() {
    }
}
