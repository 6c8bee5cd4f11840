// Stand-in for Dagger's SetFactory.Builder as copied into the ads SDK.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public final class SourceSetBuilder {
    private final List<Provider> individual;
    private final List<Provider> collections;

    public SourceSetBuilder(int individualCount, int collectionCount) {
        this.individual = new ArrayList<>(individualCount);
        this.collections = new ArrayList<>(collectionCount);
    }

    public void add(Provider provider) {
        individual.add(provider);
    }

    public void addAll(Provider provider) {
        collections.add(provider);
    }

    /**
     * Dagger's SetFactory.Builder asserts that no provider was added twice; this stub does no such
     * check.
     */
    public SourceSet build() {
        return new SourceSet(individual, collections);
    }
}
