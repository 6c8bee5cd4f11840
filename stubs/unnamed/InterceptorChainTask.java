// Stand-in for Coil's interceptor-chain lambda: this build has no fetch and decode pipeline, so the request ends as an error result.
package unnamed;

import coil.EventListener;
import coil.request.ImageRequest;

import kotlin.jvm.functions.Function2;

public final class InterceptorChainTask implements Function2<Object, Object, Object> {
    private final ImageRequest request;
    private final RealImageLoader loader;
    private final Object size;
    private final EventListener eventListener;
    private final int kind;

    public InterceptorChainTask(ImageRequest request, RealImageLoader loader, Object size, EventListener eventListener,
            Object first, Object second, int kind) {
        this.request = request;
        this.loader = loader;
        this.size = size;
        this.eventListener = eventListener;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return RequestSupport.errorResult(request, new IllegalStateException("No image pipeline for " + request.getData()));
    }
}
