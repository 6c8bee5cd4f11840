// Stand-in for a piece of the Google Mobile Ads SDK internals: continues an ad load once its component is prepared.
package unnamed;

public final class LoadContinuation implements AsyncTransform {
    public final UpnpSingleton owner;
    public final LoadTask task;
    public final LoadParams params;
    public final LoaderFactory factory;
    public final AdComponent component;
    public final int kind;

    public LoadContinuation(UpnpSingleton owner, LoadTask task, LoadParams params, LoaderFactory factory,
            AdComponent component, int kind) {
        this.owner = owner;
        this.task = task;
        this.params = params;
        this.factory = factory;
        this.component = component;
        this.kind = kind;
    }

    @Override
    public PendingResult apply(Object input) {
        synchronized (owner) {
            owner.context = component;
        }
        return ((AdLoader) owner.service).load(task, factory, component);
    }
}
