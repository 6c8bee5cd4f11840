// Stand-in for a crypto library's per-thread cipher supplier.
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface CipherSupplier {
    Object getInstance() throws NoSuchAlgorithmException, NoSuchPaddingException;
}
