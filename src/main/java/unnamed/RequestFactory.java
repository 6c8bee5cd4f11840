/*
 * Groups the collaborators for building requests and offers two static helpers that build a
 * RequestMessage with only its kind set. Each constructor fills all eight fields, and mode records
 * which constructor was used. Fields typed Object hold different kinds of value depending on mode.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class RequestFactory {
    public final Object config;
    public final Context context;
    public final Object extras;
    public final Object state;
    public final Object listener;
    // 0 or 1, depending on the constructor used
    public final int mode;
    public final RequestLogger logger;
    public final ExecutorService executor;

    /**
     * Mode 0: every collaborator is passed in directly. config holds a RequestConfig, state a
     * StateProvider and listener a RequestListener.
     */
    public RequestFactory(Context context, RequestConfig config2, RequestExtras extras2, RequestLogger logger2, ExecutorService executor2, StateProvider state2, RequestListener listener2) {
        this.mode = 0;
        this.context = context;
        this.config = config2;
        this.extras = extras2;
        this.logger = logger2;
        this.executor = executor2;
        this.state = state2;
        this.listener = listener2;
    }

    /**
     * Mode 1: config holds a CallInvoker and listener holds the LocaleProvider.
     */
    public RequestFactory(Context context, ExecutorService executor2, RuntimeState clientRuntimeState, CallInvoker config2, RequestLogger logger2, LocaleProvider localeProvider) {
        this.mode = 1;
        this.context = context;
        this.executor = executor2;
        this.config = config2;
        this.logger = logger2;
        this.listener = localeProvider;
        // extras and state are read from clientRuntimeState once, at construction, so later
        // changes to the runtime are not reflected here.
        this.extras = clientRuntimeState.getExtras();
        this.state = clientRuntimeState.getRuntime().getState();
    }

    /**
     * Both helpers build the same message from the same steps; for example, kind 3 gives a
     * RequestMessage whose kind is 3 and whose other fields are left at their defaults.
     */
    public static RequestMessage createFirstRequest(int kind) {
        MessageBuilder builder = RequestMessage.newBuilder();
        // Called before writing to builder.instance, so the kind is set on a mutable instance.
        builder.ensureMutable();
        ((RequestMessage) builder.instance).setKind(kind);
        return (RequestMessage) builder.build();
    }

    public static RequestMessage createSecondRequest(int kind) {
        MessageBuilder builder = RequestMessage.newBuilder();
        builder.ensureMutable();
        ((RequestMessage) builder.instance).setKind(kind);
        return (RequestMessage) builder.build();
    }
}
