// Stand-in for a piece of the Google Mobile Ads SDK internals: builds the remote ad loader for an ad unit; without the ads service it holds none.
package unnamed;

import android.content.Context;

public final class ServiceBuilder {
    public final Object base;
    public final Context context;
    public final String adUnitId;
    /** The holder of the remote loader. */
    public final ServiceHolder service;

    public ServiceBuilder(Object base, Context context, String adUnitId) {
        this.base = base;
        this.context = context;
        this.adUnitId = adUnitId;
        this.service = new ServiceHolder(null);
    }
}
