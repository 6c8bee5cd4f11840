// Stand-in for Play services' Api.AbstractClientBuilder subclasses merged behind one class (kind picks the API it builds clients for).
package unnamed;

import com.google.android.gms.common.api.Api;

public final class ClientFactory extends Api.AbstractClientBuilder {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }
}
