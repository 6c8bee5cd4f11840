// Stand-in for a piece of the Google Mobile Ads SDK internals: wraps a value or future as a pending result.
package unnamed;

public final class ResultWrappers {
    private ResultWrappers() {
    }

    public static PendingResult wrap(Object value) {
        return value instanceof PendingResult ? (PendingResult) value : CommonUtils.immediateResult(value);
    }
}
