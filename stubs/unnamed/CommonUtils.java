// Stand-in for a piece of the Google Mobile Ads SDK internals: its future helpers and logging.
package unnamed;

import android.util.Log;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class CommonUtils {
    private CommonUtils() {
    }

    public static PendingResult immediateResult(Object value) {
        PendingResult result = new PendingResult(() -> value);
        result.run();
        return result;
    }

    /** The transform runs on the executor once input completes; its result becomes the returned one. */
    public static TransformedResult transformAsync(PendingResult input, AsyncTransform transform, Executor executor) {
        TransformedResult output = new TransformedResult();
        input.addListener(() -> {
            try {
                PendingResult next = transform.apply(input.get());
                next.addListener(() -> copy(next, output), Runnable::run);
            } catch (ExecutionException e) {
                output.fail(e.getCause());
            } catch (Exception e) {
                output.fail(e);
            }
        }, executor);
        return output;
    }

    /** Fails with a TimeoutException when input has not completed in time. */
    public static PendingResult withTimeout(PendingResult input, long timeout, TimeUnit unit,
            ScheduledExecutorService scheduler) {
        // Guava's Futures.withTimeout also cancels the input when time runs out, but this stub
        // leaves the input running and only fails the returned result.
        TransformedResult output = new TransformedResult();
        input.addListener(() -> copy(input, output), Runnable::run);
        scheduler.schedule(() -> output.fail(new TimeoutException("Timed out")), timeout, unit);
        return output;
    }

    private static void copy(PendingResult from, TransformedResult to) {
        try {
            to.complete(from.get());
        } catch (ExecutionException e) {
            to.fail(e.getCause());
        } catch (InterruptedException | RuntimeException e) {
            to.fail(e);
        }
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logWarn(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void logInfo(String tag, String message, Throwable error) {
        Log.i(tag, message, error);
    }

    public static void logDebug(String tag, String message, Throwable error) {
        Log.d(tag, message, error);
    }
}
