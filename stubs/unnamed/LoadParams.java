// Stand-in for a piece of the Google Mobile Ads SDK internals: what a continued ad load needs.
package unnamed;

import java.util.concurrent.Executor;

public final class LoadParams {
    public final LoaderFactory factory;
    public final LoadTask task;
    public final AdRequestParcel request;
    public final String adUnitId;
    public final Executor executor;
    public final AdSize adSize;
    public final Object extra;

    public LoadParams(LoaderFactory factory, LoadTask task, AdRequestParcel request, String adUnitId,
            Executor executor, AdSize adSize, Object extra) {
        this.factory = factory;
        this.task = task;
        this.request = request;
        this.adUnitId = adUnitId;
        this.executor = executor;
        this.adSize = adSize;
        this.extra = extra;
    }
}
