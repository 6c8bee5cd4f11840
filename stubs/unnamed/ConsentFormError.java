// Stand-in for Google's UMP FormError: an error code and its message.
package unnamed;

public final class ConsentFormError {
    public final int errorCode;
    public final String message;

    public ConsentFormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }
}
