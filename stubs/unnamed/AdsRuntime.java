// Stand-in for a piece of the Google Mobile Ads SDK internals: its process-wide runtime.
package unnamed;

public final class AdsRuntime {
    public static final AdsRuntime INSTANCE = new AdsRuntime();

    public final LooperProvider looperProvider = new LooperProvider();
    public final AppState appState = new AppState();
    public final DeviceChecks deviceChecks = new DeviceChecks();
    public final Object clock = new Object();
}
