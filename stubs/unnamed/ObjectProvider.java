// Stand-in for a provider of a binding in the ads SDK's copy of Dagger.
package unnamed;

import javax.inject.Provider;

public interface ObjectProvider extends Provider {
}
