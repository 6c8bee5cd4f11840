// Stand-in for a piece of a bundled library: creates a session for a key.
package unnamed;

import java.util.function.Supplier;

public interface SessionFactory {
    Supplier create(SessionKey key);
}
