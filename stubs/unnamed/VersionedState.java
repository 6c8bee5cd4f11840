// Stand-in for DataStore's ReadException state: a failed read at a version.
package unnamed;

public final class VersionedState {
    public final int version;

    public VersionedState(int version) {
        this.version = version;
    }
}
