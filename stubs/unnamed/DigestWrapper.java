// Stand-in for a bundled library's wrapper of one message digest.
package unnamed;

import java.security.MessageDigest;

public final class DigestWrapper {
    public final MessageDigest digest;

    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }
}
