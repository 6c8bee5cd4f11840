// Stand-in for Dagger's MapProviderFactory as copied into the ads SDK: a map of keys to providers.
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SourceMap implements Source {
    /** Initial capacity of the maps the graph builds. */
    public static final int DEFAULT_CAPACITY = 16;

    public final Map contributions;

    public SourceMap(Map contributions) {
        this.contributions = Collections.unmodifiableMap(contributions);
    }

    @Override
    public Object get() {
        return contributions;
    }
}
