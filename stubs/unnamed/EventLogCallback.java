// Stand-in for a piece of the Google Mobile Ads SDK internals: the callback of an analytics event, kind telling which.
package unnamed;

import android.content.Context;

public final class EventLogCallback {
    public final AdEventLogger logger;
    public final Context context;
    public final int kind;

    public EventLogCallback(AdEventLogger logger, Context context, int kind) {
        this.logger = logger;
        this.context = context;
        this.kind = kind;
    }
}
