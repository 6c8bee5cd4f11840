// Stand-in for a piece of WhisperLink's mDNS discovery: the explorer that found a device over mDNS.
package unnamed;

public class DiscoveryExplorer {
    public String getExplorerId() {
        return "mdns";
    }
}
