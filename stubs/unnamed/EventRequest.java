// Stand-in for a piece of the Google Mobile Ads SDK internals: one event report, sent through its reporter's executor.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class EventRequest {
    public final EventReporter reporter;
    public final ConcurrentHashMap params = new ConcurrentHashMap();

    public EventRequest(EventReporter reporter) {
        this.reporter = reporter;
    }

    public void put(String key, String value) {
        params.put(key, value);
    }

    /** Formats and sends the parameters on the reporter's executor. */
    public void send() {
        reporter.executor.execute(new ConfigTask(new TaskOwner(params, reporter), 0));
    }
}
