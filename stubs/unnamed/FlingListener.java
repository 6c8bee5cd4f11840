// Stand-in for the Fling SDK's future listener: told when an asynchronous call has its result.
package unnamed;

import java.util.concurrent.Future;

public interface FlingListener {
    void onFlingResult(Future result);
}
