// Stand-in for kotlinx-coroutines-android's HandlerContext (its handler is private there).
package unnamed;

import android.os.Handler;

public final class HandlerHost {
    public final Handler handler;

    public HandlerHost(Handler handler) {
        this.handler = handler;
    }
}
