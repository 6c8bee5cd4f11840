// Stand-in for Glide's MediaStore thumbnail query (package-private in Glide).
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailProvider {
    Cursor queryThumbnail(Uri uri);
}
