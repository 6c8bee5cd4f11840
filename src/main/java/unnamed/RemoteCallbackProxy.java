/*
 * Binder proxy that adds nothing to RemoteProxyBase except typing it as RemoteCallbackService.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteCallbackProxy extends RemoteProxyBase implements RemoteCallbackService {
    public RemoteCallbackProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
