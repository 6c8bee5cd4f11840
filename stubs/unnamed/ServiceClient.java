// Stand-in for Play services' base client: the connected service interface.
package unnamed;

import android.view.MotionEvent;

import android.os.IInterface;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import java.util.Collections;
import java.util.Set;

public class ServiceClient {
    public IInterface service;

    public IInterface getService() {
        return service;
    }

    /** Called once the connection succeeded: fetches the remote service for the scopes. */
    public void getRemoteService(Object accountAccessor, Set scopes) {
    }

    public Set getScopes() {
        return Collections.emptySet();
    }

    /** The listener told about a failed connection; none is set here. */
    public OnConnectionFailedListener getFailedListener() {
        return null;
    }

    /** Hands an input event to the connected service; nothing is connected here. */
    public void recordInputEvent(MotionEvent event) {
    }
}
