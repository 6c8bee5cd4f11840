// Stand-in for the datastore protobuf copy's version constant.
package unnamed;

public final class Versions {
    public static final int VERSION = 1;

    private Versions() {
    }
}
