// Stand-in for Kotlin's intercepted() on a continuation.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ContinuationUtils {
    private ContinuationUtils() {
    }

    @SuppressWarnings("unchecked")
    public static Continuation<Object> intercepted(Object continuation) {
        return IntrinsicsKt.intercepted((Continuation<Object>) continuation);
    }
}
