// Stand-in for the libraries' result value helpers.
package unnamed;

public final class Results {
    private Results() {
    }

    public static boolean isTrue(Object value) {
        return Boolean.TRUE.equals(value);
    }
}
