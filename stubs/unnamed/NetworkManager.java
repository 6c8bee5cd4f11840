// Stand-in for a piece of the Google Mobile Ads SDK internals: the network manager an ad component may get.
package unnamed;

public class NetworkManager {
}
