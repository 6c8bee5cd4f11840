// Stand-in for WhisperLink's connection filter: how to filter channels, and a route to use for the requested channel.
package unnamed;

public class ConnectionFilter {
    /** "FILTERED_CHANNELS" to try the given channel list in order. */
    public Object filterKey;
    /** A Route. */
    public Object route;
}
