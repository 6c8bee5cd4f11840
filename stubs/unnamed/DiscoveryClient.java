// Stand-in for WhisperPlay's discovery client of remote install services; instance is null until one starts.
package unnamed;

public class DiscoveryClient {
    public static DiscoveryClient instance;
}
