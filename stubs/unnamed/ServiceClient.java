// Stand-in for Play services' base client: the connected service interface.
package unnamed;

import android.os.IInterface;

public class ServiceClient {
    public IInterface service;

    public IInterface getService() {
        return service;
    }
}
