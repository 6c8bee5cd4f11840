// Stand-in for a piece of the Google Mobile Ads SDK internals: the Dagger module that supplies the ad host.
package unnamed;

public class HostModule {
}
