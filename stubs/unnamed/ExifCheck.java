// Stand-in for Coil's check whether a request may read EXIF orientation when sizing.
package unnamed;

import coil.request.ImageRequest;

public final class ExifCheck {
    private ExifCheck() {
    }

    public static boolean applies(ImageRequest request) {
        return false;
    }
}
