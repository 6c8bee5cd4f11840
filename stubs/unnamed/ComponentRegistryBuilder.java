// Stand-in for Coil's ComponentRegistry.Builder: starts from a registry's components; typed ones are kept with their data class.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ComponentRegistryBuilder {
    public final List<Object> interceptors;
    public final List<Object> mappers;
    public final List<Object> keyers;
    public final List<Object> fetcherFactories;
    public final List<Object> decoderFactories;

    public ComponentRegistryBuilder(ComponentRegistry registry) {
        interceptors = new ArrayList<>(registry.interceptors);
        mappers = new ArrayList<>(registry.mappers);
        keyers = new ArrayList<>(registry.keyers);
        fetcherFactories = new ArrayList<>(registry.fetcherFactories);
        decoderFactories = new ArrayList<>(registry.decoderFactories);
    }

    /**
     * Returns nothing, unlike Coil's Builder.add, which returns the builder for chaining.
     */
    public void addMapper(Object mapper, Class<?> type) {
        mappers.add(new ComponentEntry(mapper, type));
    }

    public void addFetcherFactory(Object factory, Class<?> type) {
        fetcherFactories.add(new ComponentEntry(factory, type));
    }
}
