/*
 * Connects the AdLoaderClient calls to a remote ad loader service obtained once in the constructor
 * from a ServiceBuilder for the given ad unit. initialize registers an event callback and options
 * on the service, and loadAd forwards each request with a load callback; both callbacks receive
 * this loader. A RemoteException from either call is logged and not rethrown, so callers never see
 * it.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

public final class RemoteAdLoader implements AdLoaderClient {
    public final long creationTime;
    public final Dispatcher listener;
    public final RemoteAdLoaderService remoteLoader;

    public RemoteAdLoader(long creationTime, Context context, Dispatcher listener, AdRequestConfig request, String adUnitId) {
        this.creationTime = creationTime;
        this.listener = listener;
        ServiceBuilder builder = new ServiceBuilder(request.base, context, adUnitId);
        this.remoteLoader = (RemoteAdLoaderService) ((ServiceHolder) builder.service).obtain();
    }

    @Override
    public final void loadAd(AdRequestParcel adRequest) {
        try {
            this.remoteLoader.requestAd(adRequest, new AdLoadCallback(this));
        } catch (RemoteException ex) {
            AdLog.logException("#007 Could not call remote method.", ex);
        }
    }

    @Override
    public final void initialize() {
        try {
            RemoteAdLoaderService remote = this.remoteLoader;
            remote.setListener(new AdEventCallback(this));
            remote.setOptions(new AdOptions(null));
        } catch (RemoteException ex) {
            AdLog.logException("#007 Could not call remote method.", ex);
        }
    }

    /**
     * Nothing is held beyond the fields, and this method does nothing.
     */
    @Override
    public final void release() {
    }
}
