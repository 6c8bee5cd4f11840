/*
 * Forwards all ten collaborators to SessionControllerBase and keeps its own reference to the
 * engine.
 */
package unnamed;

public final class SessionController extends SessionControllerBase {
    public final SessionEngine engine;

    public SessionController(SessionContext context, SessionScheduler scheduler, SessionHistory history, SessionListener listener, SessionNotifier notifier, SessionWorker worker, SessionStore store, SessionMetrics metrics, SessionEngine engine, SessionTracker tracker) {
        super(context, scheduler, history, listener, notifier, worker, store, metrics, engine, tracker);
        this.engine = engine;
    }

    /**
     * Initialization sends a single INITIALIZE event to the engine.
     */
    @Override
    public final void onInitialize() {
        this.engine.dispatch(SessionEvent.INITIALIZE);
    }
}
