// Stand-in for the generated protobuf message whose default instance is the value of a string-keyed map field.
package unnamed;

public final class DefaultInstances {
    private static final DefaultInstances DEFAULT_INSTANCE = new DefaultInstances();

    private DefaultInstances() {
    }

    public static DefaultInstances get() {
        return DEFAULT_INSTANCE;
    }
}
