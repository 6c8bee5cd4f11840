// Stand-in for an outlined unsupported-operation throw of the lifecycle view-model factory.
package unnamed;

public final class StateChecks {
    private StateChecks() {
    }

    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
