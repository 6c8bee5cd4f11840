package unnamed;

import android.os.IBinder;

/**
 * Binder proxy that adds nothing to SimpleRemoteProxy beyond its constructor.
 */
public final class RemoteListenerProxy extends SimpleRemoteProxy {
    public RemoteListenerProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
