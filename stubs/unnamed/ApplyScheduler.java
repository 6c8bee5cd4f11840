// Stand-in for Compose's global snapshot apply scheduler flag.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ApplyScheduler {
    public static final AtomicBoolean scheduled = new AtomicBoolean(false);

    private ApplyScheduler() {
    }
}
