// Stand-in for the ads SDK's copy of media3's SystemHandlerWrapper: a handler on the player's looper.
package unnamed;

import android.os.Handler;

public final class MessageHandler {
    public final Handler looperHandler;

    public MessageHandler(Handler looperHandler) {
        this.looperHandler = looperHandler;
    }

    public void removeMessages(int what) {
        looperHandler.removeMessages(what);
    }
}
