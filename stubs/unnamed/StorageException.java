// Stand-in for a piece of the Google Mobile Ads SDK's internals: a storage failure.
package unnamed;

public class StorageException extends RuntimeException {
    public StorageException(String message, Throwable cause) {
        super(message, cause);
    }
}
