// Stand-in for a piece of Firebase Analytics' internals: sends a broadcast with options (API 34 and up).
package unnamed;

import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class BroadcastHelper {
    private BroadcastHelper() {
    }

    public static BroadcastOptions prepare(BroadcastOptions options) {
        return options;
    }

    public static void send(Context context, Intent intent, Bundle options) {
        context.sendBroadcast(intent, null, options);
    }
}
