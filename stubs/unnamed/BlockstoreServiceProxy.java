// Stand-in for the IBlockstoreService binder proxy of play-services-auth-blockstore's internals.
package unnamed;

import android.os.IBinder;

public class BlockstoreServiceProxy extends RemoteProxyBase {
    public BlockstoreServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.auth.blockstore.internal.IBlockstoreService", 0);
    }
}
