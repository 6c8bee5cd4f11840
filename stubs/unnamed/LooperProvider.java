// Stand-in for a piece of the Google Mobile Ads SDK internals: hands out the looper of its background thread.
package unnamed;

import android.os.HandlerThread;
import android.os.Looper;

public class LooperProvider {
    private HandlerThread thread;

    public synchronized Looper getLooper() {
        if (thread == null) {
            thread = new HandlerThread("ads-looper");
            thread.start();
        }
        return thread.getLooper();
    }
}
