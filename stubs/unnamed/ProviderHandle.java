// Stand-in for a provider handle of the ads SDK's copy of Dagger: a provider passed to a generated factory.
package unnamed;

public interface ProviderHandle extends ObjectProvider {
}
