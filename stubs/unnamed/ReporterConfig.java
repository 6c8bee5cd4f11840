// Stand-in for a piece of the Google Mobile Ads SDK internals: how event reports are built and sent; without the ads service they go to the log.
package unnamed;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public class ReporterConfig {
    public final Map baseParams = new HashMap();
    public final Formatter formatter = new Formatter();
    public final Executor executor;
    public boolean forceSend;

    public ReporterConfig(Executor executor) {
        this.executor = executor;
    }

    public void addParams(Map params) {
        params.putAll(baseParams);
    }

    public void report(Map params, boolean immediate) {
        Log.d("Ads", "report " + params);
    }

    public void send(String formatted) {
        Log.d("Ads", "send " + formatted);
    }

    /** Builds the query string of a report. */
    public static final class Formatter {
        public String format(Map params) {
            StringBuilder builder = new StringBuilder();
            for (Object entry : params.entrySet()) {
                Map.Entry pair = (Map.Entry) entry;
                builder.append(builder.length() == 0 ? "?" : "&").append(pair.getKey()).append('=').append(pair.getValue());
            }
            return builder.toString();
        }
    }
}
