// Stand-in for Dagger's MapProviderFactory.Builder as copied into the ads SDK.
package unnamed;

import java.util.LinkedHashMap;

import javax.inject.Provider;

public final class SourceMapBuilder {
    private final LinkedHashMap map;

    public SourceMapBuilder(int size) {
        this.map = new LinkedHashMap(size * 4 / 3 + 1);
    }

    public void put(String key, Provider provider) {
        map.put(key, provider);
    }

    public SourceMap build() {
        return new SourceMap(map);
    }
}
