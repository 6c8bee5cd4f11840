// Stand-in for Glide's pooled digest container (package-private in Glide): one SHA-256 digest.
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

public final class Digester implements FactoryPools.Poolable {
    public final MessageDigest digest;
    private final StateVerifier stateVerifier = StateVerifier.newInstance();

    public Digester(MessageDigest digest) {
        this.digest = digest;
    }

    @Override
    public StateVerifier getVerifier() {
        return stateVerifier;
    }
}
