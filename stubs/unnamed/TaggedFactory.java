// Stand-in for Glide's pool factory of digest containers (kind 23 builds SHA-256 ones).
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class TaggedFactory implements FactoryPools.Factory {
    public final int kind;

    public TaggedFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object create() {
        try {
            return new Digester(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
