// Stand-in for the ads SDK's app-open ad component interface that ServiceGraph implements.
package unnamed;

public interface AppOpenAdComponent {
    AdBridge getBridge();

    AppContextInfo getAppContext();

    Scheduler getScheduler();
}
