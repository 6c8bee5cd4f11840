// Stand-in for a piece of a bundled library: a session key.
package unnamed;

public class SessionKey {
}
