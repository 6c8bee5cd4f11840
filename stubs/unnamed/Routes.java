// Stand-in for a piece of WhisperLink's mDNS discovery: builds routes.
package unnamed;

public final class Routes {
    private Routes() {
    }

    public static Route forAddress(String address) {
        return new Route(address);
    }
}
