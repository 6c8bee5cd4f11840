// Stand-in for the Fling SDK's future listener of an install request.
package unnamed;

import java.util.concurrent.Future;

public interface InstallResultListener {
    void awaitResult(Future install);
}
