package unnamed;

import android.os.IBinder;

/**
 * Binder proxy that adds nothing to BaseProxy beyond its constructor.
 */
public final class RemoteListenerProxy extends BaseProxy {
    public RemoteListenerProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
