// Stand-in for javax.inject.Provider as the ads SDK's Dagger copy casts its bindings.
package unnamed;

import javax.inject.Provider;

public interface Source extends Provider {
}
