// Stand-in for Coil's check whether a request may read EXIF orientation when sizing.
package unnamed;

public final class ExifCheck {
    private ExifCheck() {
    }

    public static boolean applies(RequestContext2 request) {
        return false;
    }
}
