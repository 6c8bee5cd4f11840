// Stand-in for an AIDL proxy's default-implementation check: read when a one-way transact fails.
package unnamed;

public final class BinderDefaults {
    public static int failureCode;

    private BinderDefaults() {
    }
}
