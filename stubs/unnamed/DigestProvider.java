// Stand-in for a bundled library's digest factory and updater.
package unnamed;

import java.security.MessageDigest;

public interface DigestProvider {
    Object createDigest();

    void updateDigest(byte[] input, Object state, MessageDigest output);
}
