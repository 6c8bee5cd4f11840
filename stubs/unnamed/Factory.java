// Stand-in for Dagger's Factory (dagger.internal, not served) as the Dagger copy behind ServiceFactoryBundle names it.
package unnamed;

import javax.inject.Provider;

public interface Factory extends Provider {
}
