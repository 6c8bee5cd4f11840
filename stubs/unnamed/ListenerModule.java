// Stand-in for a piece of the Google Mobile Ads SDK internals: the Dagger module that supplies ad listeners.
package unnamed;

public class ListenerModule {
}
