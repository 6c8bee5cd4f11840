// Stand-in for the measurement SDK's phenotype URI helper: the content URI its flags are read from.
package unnamed;

import android.net.Uri;

public final class UriSource {
    private UriSource() {
    }

    public static Uri getUri() {
        return Uri.parse("content://com.google.android.gms.phenotype/com.google.android.gms.measurement");
    }
}
