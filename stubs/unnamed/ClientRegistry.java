// Stand-in for the Google Mobile Ads SDK's client singletons: here its utilities.
package unnamed;

public final class ClientRegistry {
    public static final ClientRegistry shared = new ClientRegistry();

    public final AdClientUtil util = new AdClientUtil();
}
