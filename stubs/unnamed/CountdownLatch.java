package unnamed;

import java.util.concurrent.CountDownLatch;

// Stand-in for a library's one-shot latch.
public final class CountdownLatch extends CountDownLatch {
    public CountdownLatch() {
        super(1);
    }
}
