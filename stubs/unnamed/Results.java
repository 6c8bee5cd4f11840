// Stand-in for the libraries' result value helpers.
package unnamed;

public final class Results {
    private Results() {
    }

    public static boolean isTrue(Object value) {
        return Boolean.TRUE.equals(value);
    }

    /** The exception of a failed result, else null. */
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
    }
}
