// Stand-in for Compose runtime's outlined "unsupported" failure.
package unnamed;

public final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    public static void unsupported() {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }
}
