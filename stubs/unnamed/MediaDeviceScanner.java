// Stand-in for the Fling SDK's media player discovery of Fire TVs: it has no WhisperPlay service to search with here.
package unnamed;

import android.content.Context;
import android.util.Log;

public final class MediaDeviceScanner {
    private static MediaDeviceScanner instance;

    public final Context context;

    private MediaDeviceScanner(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MediaDeviceScanner getInstance(Context context) {
        if (instance == null) {
            instance = new MediaDeviceScanner(context);
        }
        return instance;
    }

    public void scan() {
        Log.d("MediaDeviceScanner", "no Fire TV player discovery available");
    }
}
