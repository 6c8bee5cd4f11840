// Stand-in for Coil's EngineInterceptor, the last interceptor of a loader.
package unnamed;

public final class LoaderEngineInterceptor {
    public final RealImageLoader loader;
    public final RequestSupport requestSupport;

    public LoaderEngineInterceptor(RealImageLoader loader, RequestSupport requestSupport) {
        this.loader = loader;
        this.requestSupport = requestSupport;
    }
}
