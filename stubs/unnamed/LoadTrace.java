// Stand-in for a piece of the Google Mobile Ads SDK internals: the trace of one ad load.
package unnamed;

import android.content.Context;

public class LoadTrace {
    public final Context context;
    public final Object formats;
    public final int format;
    public final AdRequestParcel request;

    private LoadTrace(Context context, Object formats, int format, AdRequestParcel request) {
        this.context = context;
        this.formats = formats;
        this.format = format;
        this.request = request;
    }

    public static LoadTrace create(Context context, Object formats, int format, AdRequestParcel request) {
        return new LoadTrace(context, formats, format, request);
    }
}
