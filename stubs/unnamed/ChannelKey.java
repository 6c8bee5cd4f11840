// Stand-in for a Compose snapshot observer's scope key.
package unnamed;

public class ChannelKey implements ScopeKey {
}
