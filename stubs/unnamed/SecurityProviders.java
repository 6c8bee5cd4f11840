// Stand-in for Tink's preferred security provider lookup (Conscrypt where present).
package unnamed;

import java.security.Provider;
import java.security.Security;

public final class SecurityProviders {
    private SecurityProviders() {
    }

    public static Provider preferred() {
        return Security.getProvider("GmsCore_OpenSSL");
    }
}
