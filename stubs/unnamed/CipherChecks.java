// Stand-in for Tink's AES-GCM-SIV cipher check: a cipher is usable once it exists.
package unnamed;

import javax.crypto.Cipher;

public final class CipherChecks {
    private CipherChecks() {
    }

    public static boolean isUsable(Cipher cipher) {
        return cipher != null;
    }
}
