// Stand-in for WhisperLink's platform context: the app's id and its (empty) registry of optional components.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlatformContext {
    public static final Registry registry = new Registry();

    public final String appId;

    public PlatformContext(String appId) {
        this.appId = appId;
    }

    public HashMap createServiceMap() {
        return new HashMap();
    }

    public static final class Registry {
        /** Implementations of the given type found on the class path; this build has none. */
        public List findAll(Class type) {
            return new ArrayList();
        }
    }
}
