// Stand-in for a piece of the ads SDK's internal dependency graph: the loader component.
package unnamed;

public class LoaderComponent {
    /** The parts, in constructor order. */
    public final Object[] parts;

    public LoaderComponent(SignalCollector p0, ClockSource p1, TaskScheduler p2, MapPairHolder p3, SettingsStore p4, StateTracker p5, ConfigSnapshot p6, AdRequestTask p7, ResultCache p8, SharedDispatcher p9, ListenerRegistry p10, MetricsReporter p11) {
        this.parts = new Object[]{p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11};
    }
}
