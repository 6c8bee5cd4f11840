// Stand-in for a library's one-shot latch.
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class CountdownLatch extends CountDownLatch {
    public CountdownLatch() {
        super(1);
    }
}
