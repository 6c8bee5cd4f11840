// Stand-in for WhisperPlay's exception for a package with no installed version.
package unnamed;

public class PackageVersionNotFoundException extends Exception {
    public PackageVersionNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }
}
