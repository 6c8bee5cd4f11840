// Stand-in for media3's background AudioManager lookup: fetches the service, then opens the latch.
package unnamed;

import android.content.Context;
import android.media.AudioManager;

import java.util.concurrent.CountDownLatch;

public final class WebRequestListener implements Runnable {
    public final Context context;
    public final CountDownLatch latch;
    public final int kind;

    public WebRequestListener(Context context, CountDownLatch latch, int kind) {
        this.context = context;
        this.latch = latch;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppUtils.setAudioManager((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
        latch.countDown();
    }
}
