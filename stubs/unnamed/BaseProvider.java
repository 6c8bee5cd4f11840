// Stand-in for javax.inject.Provider as the Dagger copy behind ServiceFactoryBundle types its fields.
package unnamed;

import javax.inject.Provider;

public interface BaseProvider extends Provider {
}
