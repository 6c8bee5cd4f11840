// Stand-in for the future library's fallback failure cause: a Throwable carrying only its message.
package unnamed;

public final class FutureFailure extends Throwable {
    public FutureFailure(String message, int kind) {
        super(message);
    }
}
