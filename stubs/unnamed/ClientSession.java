// Stand-in for a piece of a bundled library: a client session request.
package unnamed;

public class ClientSession {
    public Object key;
}
