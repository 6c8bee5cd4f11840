/*
 * Binder proxy that forwards its binder, descriptor and code to RemoteProxyBase and exposes it as
 * an IInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RemoteServiceProxy extends RemoteProxyBase implements IInterface {
    public RemoteServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
