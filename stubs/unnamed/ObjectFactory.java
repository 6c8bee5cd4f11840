// Stand-in for Dagger's Factory as copied into the ads SDK: a provider generated for a binding.
package unnamed;

import javax.inject.Provider;

public interface ObjectFactory extends Provider {
}
