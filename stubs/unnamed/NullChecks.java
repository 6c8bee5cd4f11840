// Stand-in for protobuf's Internal null checks.
package unnamed;

public final class NullChecks {
    private NullChecks() {
    }

    public static Object checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
