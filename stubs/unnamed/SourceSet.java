// Stand-in for Dagger's SetFactory as copied into the ads SDK: a set of the values of single and collection providers.
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Provider;

public final class SourceSet implements Source {
    public final List<Provider> individual;
    public final List<Provider> collections;

    SourceSet(List<Provider> individual, List<Provider> collections) {
        this.individual = individual;
        this.collections = collections;
    }

    /** A builder for the given numbers of add and addAll calls. */
    public static SourceSetBuilder builder(int individualCount, int collectionCount) {
        return new SourceSetBuilder(individualCount, collectionCount);
    }

    @Override
    public Object get() {
        LinkedHashSet values = new LinkedHashSet();
        for (Provider provider : individual) {
            values.add(provider.get());
        }
        for (Provider provider : collections) {
            values.addAll((Collection) provider.get());
        }
        return values;
    }
}
