// Stand-in for AndroidX core's ContentInfoCompat.Compat (package-private there): the parts of a content payload.
package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoProvider {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
