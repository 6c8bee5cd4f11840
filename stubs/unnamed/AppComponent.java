// Stand-in for a piece of the Google Mobile Ads SDK internals: the application-wide component built from its providers.
package unnamed;

import android.app.Application;
import android.os.Handler;

public final class AppComponent {
    public final Application application;
    public final LifecycleIntegration lifecycleIntegration;
    public final Handler mainThreadHandler;
    public final MainThreadExecutor mainThreadExecutor;
    public final ActivityTracker activityTracker;
    public final ActivityFetcher activityFetcher;
    public final AdProvider adProvider;
    public final BidsProvider bidsProvider;

    public AppComponent(Application application, LifecycleIntegration lifecycleIntegration, Handler mainThreadHandler,
            MainThreadExecutor mainThreadExecutor, ActivityTracker activityTracker, ActivityFetcher activityFetcher,
            AdProvider adProvider, BidsProvider bidsProvider) {
        this.application = application;
        this.lifecycleIntegration = lifecycleIntegration;
        this.mainThreadHandler = mainThreadHandler;
        this.mainThreadExecutor = mainThreadExecutor;
        this.activityTracker = activityTracker;
        this.activityFetcher = activityFetcher;
        this.adProvider = adProvider;
        this.bidsProvider = bidsProvider;
    }
}
