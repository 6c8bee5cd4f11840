// Stand-in for a piece of the Google Mobile Ads SDK internals: provides the signals of an ad load.
package unnamed;

public class SignalModule {
    public final SignalSource source;
    public final EventBus eventBus;
    public final int kind;

    public SignalModule(SignalSource source, EventBus eventBus, int kind) {
        this.source = source;
        this.eventBus = eventBus;
        this.kind = kind;
    }
}
