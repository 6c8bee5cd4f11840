/*
 * Holds the Throwable of a failed outcome; FAILURE is one shared instance built around a
 * FutureFailure message.
 */
package unnamed;

public final class FailedResult {
    public static final FailedResult FAILURE = new FailedResult(new FutureFailure("Failure occurred while trying to finish a future.", 0));

    public final Throwable cause;

    public FailedResult(Throwable cause) {
        boolean traceEnabled = FutureState.traceEnabled;
        // Dereferencing cause throws NullPointerException on null before the field is set.
        cause.getClass();
        this.cause = cause;
    }
}
