// Stand-in for protobuf's CompositeMessageInfoFactory: message info factories asked in turn.
package unnamed;

public final class KeyArray {
    public final Object[] keys;

    public KeyArray(Object[] keys) {
        this.keys = keys;
    }
}
