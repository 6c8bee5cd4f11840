// Stand-in for a piece of the Google Mobile Ads SDK internals: holds a remote service once obtained.
package unnamed;

public final class ServiceHolder {
    private final Object service;

    public ServiceHolder(Object service) {
        this.service = service;
    }

    public Object obtain() {
        return service;
    }
}
