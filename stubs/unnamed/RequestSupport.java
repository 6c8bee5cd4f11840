// Stand-in for Coil's RequestService: the loader's system callbacks and the error result of a failed request.
package unnamed;

import android.graphics.drawable.Drawable;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.NullRequestDataException;

public final class RequestSupport {
    public LoaderComponentCallbacks callbacks;

    /** A null-data request shows its fallback, else its error drawable. */
    public static ErrorResult errorResult(ImageRequest request, Throwable throwable) {
        Drawable drawable = request.getError();
        if (throwable instanceof NullRequestDataException && request.getFallback() != null) {
            drawable = request.getFallback();
        }
        return new ErrorResult(drawable, request, throwable);
    }
}
