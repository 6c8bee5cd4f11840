/*
 * Declares computing a message authentication code for data under a key, reporting failures as
 * GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface MessageAuthenticator {
    byte[] computeMac(byte[] data, byte[] key) throws GeneralSecurityException;
}
