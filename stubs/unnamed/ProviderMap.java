// Stand-in for Dagger's MapFactory as copied into the ads SDK: a map of keys to the values of their providers.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

public final class ProviderMap implements Source {
    public final Map contributions;

    public ProviderMap(Map contributions) {
        this.contributions = contributions;
    }

    @Override
    public Object get() {
        LinkedHashMap values = new LinkedHashMap();
        for (Object entry : contributions.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            values.put(pair.getKey(), ((Provider) pair.getValue()).get());
        }
        return values;
    }
}
