/*
 * Sends event requests that start from a private copy of the configured base parameters.
 * newRequest seeds each EventRequest with them, and reportIfEnabled sends one with action "pecr"
 * only when EVENT_REPORTING is on.
 */
package unnamed;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class EventReporter {
    public final HashMap params;
    public final ReporterConfig config;
    public final Executor executor;

    public EventReporter(ReporterConfig config, SerialExecutor executor) {

        this.config = config;
        this.executor = executor;

        config.getClass();
        // A copy, so later changes to params do not reach config.baseParams.
        HashMap hashMap = new HashMap(config.baseParams);
        this.params = hashMap;
    }

    public final void reportIfEnabled() {
        Flag flag = FlagKeys.EVENT_REPORTING;
        Object settingAsBoolean = FlagRegistry.instance.flagValues.get(flag);
        // Unboxing throws NullPointerException if flagValues holds no value for this flag.
        boolean bl = ((Boolean)settingAsBoolean).booleanValue();
        if (bl) {
            EventRequest request = newRequest();
            String string = "action";
            String string2 = "pecr";

            request.put(string, string2);
            request.send();
        }
    }

    public final EventRequest newRequest() {

        EventRequest request = new EventRequest(this);
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap)request.params;
        HashMap hashMap = this.params;

        // ConcurrentHashMap rejects null keys and values, so putAll throws if params holds any.
        concurrentHashMap.putAll(hashMap);

        return request;
    }
}
