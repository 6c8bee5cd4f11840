// Stand-in for a piece of the Google Mobile Ads SDK internals: the dependency graph of one native ad load.
package unnamed;

public class NativeAdGraph {
    public final AdComponentGraph parent;
    public final Object[] modules;
    public ComponentProvider metrics = LoadMetrics::new;
    public ComponentProvider loaderTask = AdLoaderTask::new;

    public NativeAdGraph(AdComponentGraph parent, EmptyModule emptyModule, SignalModule signalModule,
            TypeModule typeModule, ListenerSet listenerSet, ContextModule contextModule, Object action,
            Object first, Object second) {
        this.parent = parent;
        this.modules = new Object[] {emptyModule, signalModule, typeModule, listenerSet, contextModule, action,
                first, second};
    }
}
