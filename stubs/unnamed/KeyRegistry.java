// Stand-in for protobuf's message info factory registry of the datastore copy: a factory of the given kind.
package unnamed;

public final class KeyRegistry {
    public final int kind;

    public KeyRegistry(int kind) {
        this.kind = kind;
    }
}
