// Stand-in for a piece of Google Play services' internals: the AIDL interface of a remote callback.
package unnamed;

import android.os.IInterface;

public interface RemoteCallbackService extends IInterface {
}
