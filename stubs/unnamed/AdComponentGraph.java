// Stand-in for a piece of the Google Mobile Ads SDK internals: the dependency graph of ad loads.
package unnamed;

import java.util.concurrent.Executor;

public class AdComponentGraph {
    public AdComponentGraph rootGraph;
    public Executor uiExecutor = MainThreadExecutor.INSTANCE;
    public ComponentProvider muteController;
    public ComponentProvider loadCounter;
    public ComponentProvider scheduler;

    public Executor getUiExecutor() {
        return uiExecutor;
    }
}
