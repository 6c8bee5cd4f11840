// Stand-in for Coil's image loader scope exception handler: logs what a load coroutine throws.
package unnamed;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LoaderExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    private final RealImageLoader loader;

    public LoaderExceptionHandler(RealImageLoader loader) {
        super(CoroutineExceptionHandler.Key);
        this.loader = loader;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Log.e("RealImageLoader", "image load failed", exception);
    }
}
