// Stand-in for the coroutine helpers compiled code calls: Kotlin's Result.throwOnFailure and kotlinx's CompletableDeferred().
package unnamed;

import kotlin.ResultKt;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The compiled form of a failed result, as throwOnFailure expects it. */
    public static Object failure(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static AwaitableDeferred newCompletableDeferred() {
        return new AwaitableDeferred(CompletableDeferredKt.CompletableDeferred((Job) null));
    }
}
