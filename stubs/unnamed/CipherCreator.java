// Stand-in for a crypto library's cipher factory.
package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.NoSuchPaddingException;

public interface CipherCreator {
    Object create(Object provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
