// Stand-in for the library session controller base: holds its parts; onInitialize runs once it starts.
package unnamed;

public abstract class SessionControllerBase {
    public final SessionContext context;
    public final SessionScheduler scheduler;
    public final SessionHistory history;
    public final SessionListener listener;
    public final SessionNotifier notifier;
    public final SessionWorker worker;
    public final SessionStore store;
    public final SessionMetrics metrics;
    public final SessionTracker tracker;

    public SessionControllerBase(SessionContext context, SessionScheduler scheduler, SessionHistory history, SessionListener listener, SessionNotifier notifier, SessionWorker worker, SessionStore store, SessionMetrics metrics, SessionEngine engine, SessionTracker tracker) {
        this.context = context;
        this.scheduler = scheduler;
        this.history = history;
        this.listener = listener;
        this.notifier = notifier;
        this.worker = worker;
        this.store = store;
        this.metrics = metrics;
        this.tracker = tracker;
    }

    public abstract void onInitialize();
}
