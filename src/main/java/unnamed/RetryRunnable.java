package unnamed;

import com.fentalin.app.NativeWrapper;

/** A queued retry of the native library load, with one attempt fewer left. */
public final class RetryRunnable implements Runnable {
    public final int attemptsLeft;

    public RetryRunnable(int attemptsLeft) {
        this.attemptsLeft = attemptsLeft;
    }

    @Override
    public void run() {
        NativeWrapper.loadLibraryWithRetry(attemptsLeft - 1);
    }
}
